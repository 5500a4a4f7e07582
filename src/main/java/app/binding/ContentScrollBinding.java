package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.widget.Button;

import o1.a_2;

/**
 * Keeps seven of the twelve views passed in; footer, header layouts, body text and logo image are
 * accepted but not kept.
 */
public final class ContentScrollBinding implements a_2 {
  public final NestedScrollView rootView;

  public final TextView titleText;

  public final Button submitButton;

  public final TextView subtitleText;

  public final CheckBox checkBox;

  public final TextView labelText;

  public final RecyclerView itemList;

  /**
   * Many arguments share a type, so swapping two TextViews or LinearLayouts compiles and binds the
   * wrong view.
   */
  public ContentScrollBinding(NestedScrollView rootView,
      TextView titleText, Button submitButton,
      LinearLayout footer, LinearLayout headerLayout,
      LinearLayout headerRow, TextView subtitleText,
      TextView bodyText, CheckBox checkBox,
      TextView labelText, RecyclerView itemList,
      ImageView logoImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.subtitleText = subtitleText;
    this.checkBox = checkBox;
    this.labelText = labelText;
    this.itemList = itemList;
  }

  @Override
  public View a() {
    return rootView;
  }
}
