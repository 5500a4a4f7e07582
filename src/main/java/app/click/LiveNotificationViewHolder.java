/*
 * Binds a notification item into a swipeable card and wires its swipe, click and read-state
 * behaviour. The constructor builds two date formats and gets or creates a ConnectionRegistry
 * stored as a tag on the parent list. It then resolves every child view into a CardItemBinding2,
 * or throws NullPointerException naming the first view not found. bind registers the swipe layout
 * in the shared registry under the item's event id and restores its saved state. It then reads the
 * JSON payload to pick an icon and title, formats the insertion time, fills the short and long
 * messages with payload fallbacks, sets click listeners, and colours the card by its read flag.
 */
package app.click;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CardItemBinding;
import app.binding.CardItemBinding2;
import androidx.core.content.ContextCompat;
import app.connection.Connection;
import app.connection.ConnectionRegistry;
import app.connection.ConnectionStateListener;
import extensions.ViewExtensions;

import it.nornevel.move.R;
import it.nornevel.move.core.home.model.LiveItemNotification;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.MoveSwipeRevealLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONObject;
import androidx.viewbinding.ViewBindings;

public final class LiveNotificationViewHolder extends LiveViewHolder {
    /**
     * Passed on through this holder to the NotificationClickListener instances that bind creates.
     */
    public final NotificationCallback callback;
    /**
     * Output format for the card's date line: two-digit day, month, four-digit year, then 24-hour
     * hour and minute.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * Parser for insertion timestamps with milliseconds and a trailing literal Z. Because 'Z' is
     * quoted, it is matched as plain text rather than as a zone. The constructor therefore sets
     * the time zone to GMT; without that, the parse would read the time in the device's zone.
     */
    public final SimpleDateFormat isoDateFormat;
    /**
     * Shared by every holder created under the same parent, so the open states and locks recorded
     * by one holder are seen by the others.
     */
    public final ConnectionRegistry swipeManager;
    /**
     * Assigned only on the constructor's success path; every other path throws before the holder
     * exists.
     */
    public final CardItemBinding2 binding;

    public LiveNotificationViewHolder(ViewGroup parent, NotificationCallback cb) {
        super(parent, R.layout.item_live_notification);
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.callback = cb;
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALIAN);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALY);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.isoDateFormat = sdf;
        // One registry for the whole list, kept on the list view, so every card's holder shares
        // its open states and the single-open rule.
        ConnectionRegistry registry = (ConnectionRegistry) parent.getTag(R.id.swipe_item);
        if (registry == null) {
            registry = new ConnectionRegistry();
            parent.setTag(R.id.swipe_item, registry);
        }
        // Set whether the registry was just created or found on the tag, so the flag is on for
        // every holder's registry.
        registry.singleConnectionMode = true;
        this.swipeManager = registry;
        View itemView = this.itemView;
        // Looks up every view of the layout; a missing one fails with its resource name
        int missingId = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(itemView, R.id.barrier);
        // Any missing outer view skips the rest of the nested checks and falls out of this block
        // to the throw at its end; `break lookup` jumps there too.
        lookup: {
            if (barrier != null) {
                missingId = R.id.card_background_layout;
                ConstraintLayout cardBackgroundLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.card_background_layout);
                if (cardBackgroundLayout != null) {
                    missingId = R.id.category;
                    TextView category = (TextView) ViewBindings.findChildViewById(itemView, R.id.category);
                    if (category != null) {
                        missingId = com.karumi.dexter.R.id.content;
                        LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(itemView, com.karumi.dexter.R.id.content);
                        if (content != null) {
                            missingId = R.id.notification_card;
                            Card card = (Card) ViewBindings.findChildViewById(itemView, R.id.notification_card);
                            if (card != null) {
                                missingId = R.id.notification_card_background;
                                ConstraintLayout cardBackground = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.notification_card_background);
                                if (cardBackground != null) {
                                    missingId = R.id.notification_card_view_background;
                                    FrameLayout cardViewBackground = (FrameLayout) ViewBindings.findChildViewById(itemView, R.id.notification_card_view_background);
                                    if (cardViewBackground != null) {
                                        missingId = R.id.notification_date;
                                        TextView date = (TextView) ViewBindings.findChildViewById(itemView, R.id.notification_date);
                                        if (date != null) {
                                            missingId = R.id.notification_description;
                                            TextView description = (TextView) ViewBindings.findChildViewById(itemView, R.id.notification_description);
                                            if (description != null) {
                                                missingId = R.id.notification_image;
                                                ImageView image = (ImageView) ViewBindings.findChildViewById(itemView, R.id.notification_image);
                                                if (image != null) {
                                                    missingId = R.id.notification_title;
                                                    TextView title = (TextView) ViewBindings.findChildViewById(itemView, R.id.notification_title);
                                                    if (title != null) {
                                                        missingId = R.id.right_menu;
                                                        View rightMenu = ViewBindings.findChildViewById(itemView, R.id.right_menu);
                                                        if (rightMenu != null) {
                                                            // The right-menu view is both the root and a field
                                                            // of its own sub-binding, so it must be a
                                                            // FrameLayout or this cast fails.
                                                            FrameLayout rightMenuRoot = (FrameLayout) rightMenu;
                                                            // Tracks the right menu's own children separately,
                                                            // because they are searched inside rightMenu rather
                                                            // than inside itemView.
                                                            int missingChildId = com.karumi.dexter.R.id.icon;
                                                            ImageView icon = (ImageView) ViewBindings.findChildViewById(rightMenu, com.karumi.dexter.R.id.icon);
                                                            if (icon != null) {
                                                                missingChildId = R.id.label;
                                                                TextView label = (TextView) ViewBindings.findChildViewById(rightMenu, R.id.label);
                                                                if (label != null) {
                                                                    missingChildId = R.id.set_as_read_container;
                                                                    ConstraintLayout setAsReadContainer = (ConstraintLayout) ViewBindings.findChildViewById(rightMenu, R.id.set_as_read_container);
                                                                    if (setAsReadContainer != null) {
                                                                        // The right-menu sub-binding is built before the
                                                                        // swipe item is looked up, because it is passed into
                                                                        // the outer binding.
                                                                        CardItemBinding rightMenuBinding = new CardItemBinding(rightMenuRoot, rightMenuRoot, icon, label, setAsReadContainer);
                                                                        // R.id.swipe_item is also the tag key under which
                                                                        // the constructor stores the shared registry on the
                                                                        // parent.
                                                                        MoveSwipeRevealLayout swipeItem = (MoveSwipeRevealLayout) ViewBindings.findChildViewById(itemView, R.id.swipe_item);
                                                                        if (swipeItem != null) {
                                                                            this.binding = new CardItemBinding2((ConstraintLayout) itemView,
                                                                                    barrier, cardBackgroundLayout, category, content, card,
                                                                                    cardBackground, cardViewBackground, date, description, image,
                                                                                    title, rightMenuBinding, swipeItem);
                                                                            // The only normal exit; returning here skips the
                                                                            // throw statements below.
                                                                            return;
                                                                        }
                                                                        // A missing swipe item reuses the outer error path
                                                                        // by setting the id and breaking out of the labelled
                                                                        // block.
                                                                        missingId = R.id.swipe_item;
                                                                        break lookup;
                                                                    }
                                                                }
                                                            }
                                                            // Reached when icon, label or set_as_read_container
                                                            // is missing; the name is resolved from the right
                                                            // menu's resources.
                                                            String resourceName = rightMenu.getResources().getResourceName(missingChildId);
                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for any missing outer view, including the swipe item through the break.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.click.LiveViewHolder
    public void bind(final Object item, Object context) {
        // The whole bind is wrapped so that the checked exceptions thrown by JSONObject and
        // SimpleDateFormat.parse leave this method unchanged, though bind declares no checked
        // exceptions.
        try {
            Intrinsics.checkNotNullParameter(item, "item");
            LiveItemNotification notificationItem = item instanceof LiveItemNotification ? (LiveItemNotification) item : null;
            // Items of any other type return here before anything is bound, so the views keep
            // whatever a previous bind set.
            if (notificationItem == null) {
                return;
            }
            ConnectionRegistry connectionRegistry = this.swipeManager;
            MoveSwipeRevealLayout swipeLayout = (MoveSwipeRevealLayout) this.binding.swipeLayout;
            // The event id keys every registry map below. Two items sharing an id would therefore
            // share one saved swipe state.
            String id = ((LiveItemNotification) item).getIdEvento();
            Objects.requireNonNull(connectionRegistry);
            // Binds the swipe layout to the item id and restores its saved open or closed state
            if (swipeLayout.shouldRequestLayout()) {
                swipeLayout.requestLayout();
            }
            // A recycled layout may still be mapped under the previous item's id. That entry is
            // removed so the layout is registered only under the current id.
            connectionRegistry.connections.values().remove(swipeLayout);
            connectionRegistry.connections.put(id, swipeLayout);
            swipeLayout.abort();
            // A new listener carrying the registry and the current id replaces the one set for
            // whichever item this layout showed before.
            swipeLayout.setDragStateChangeListener(new ConnectionStateListener(connectionRegistry, id, swipeLayout));
            // An id seen for the first time is recorded as state 0 and shown closed.
            if (!connectionRegistry.states.containsKey(id)) {
                connectionRegistry.states.put(id, 0);
                swipeLayout.close(false);
            } else {
                int state = connectionRegistry.states.get(id).intValue();
                // States 0, 1 and 4 close the layout and any other stored value opens it. For
                // example, a saved 2 reopens the card and a saved 4 keeps it shut.
                if (state != 0 && state != 1 && state != 4) {
                    swipeLayout.open(false);
                } else {
                    swipeLayout.close(false);
                }
            }
            // The lock set here is overwritten at the end of bind by the read flag, so that later
            // call decides the lock when bind returns.
            swipeLayout.setLockDrag(connectionRegistry.activeKeys.contains(id));
            final CardItemBinding tailLayout = (CardItemBinding) this.binding.itemBinding;
            // A null payload is treated as empty. The empty string is then parsed as "{}", giving
            // an object with no keys. A non-empty payload that is not valid JSON throws
            // JSONException out of bind.
            String payload = notificationItem.getPayload() == null ? "" : notificationItem.getPayload();
            JSONObject json = new JSONObject(payload.length() == 0 ? "{}" : payload);
            // optString returns an empty string for a missing key, so an empty payload leads to
            // drawable 0 and a hidden icon.
            String notificationType = json.optString("notificationType");
            Intrinsics.checkNotNullExpressionValue(notificationType, "json.optString(\"notificationType\")");
            // Only the two known notification types map to icons; every other value yields 0,
            // which means no icon.
            int drawable = Intrinsics.areEqual(notificationType, "ivpRifornimenti") ? R.drawable.ic_assets_icon_l_rifornimento_positive : Intrinsics.areEqual(notificationType, "ivpStrisceBlu") ? R.drawable.ic_assets_icon_l_parking_positive : 0;
            if (drawable != 0) {
                this.binding.iconView.setImageResource(drawable);
                // 0 is View.VISIBLE. This is needed because a recycled holder may have been hidden
                // by an earlier bind of an unknown type.
                this.binding.iconView.setVisibility(0);
            } else {
                // Value 4 is View.INVISIBLE; a later bind with a known type sets it back to
                // visible.
                this.binding.iconView.setVisibility(4);
            }
            TextView textView = this.binding.titleText;
            String notificationType2 = notificationType;
            // The title follows the same two type checks as the icon; an unknown or missing type
            // sets an empty title.
            String str = "Rifornimenti";
            if (!Intrinsics.areEqual(notificationType2, "ivpRifornimenti")) {
                str = Intrinsics.areEqual(notificationType2, "ivpStrisceBlu") ? "Strisce Blu" : "";
            }
            textView.setText(str);
            TextView textView2 = this.binding.subtitleText;
            SimpleDateFormat simpleDateFormat = this.dateFormat;
            SimpleDateFormat simpleDateFormat2 = this.isoDateFormat;
            String tsInserimento = notificationItem.getTsInserimento();
            if (tsInserimento == null) {
                tsInserimento = "";
            }
            // SimpleDateFormat.parse throws ParseException rather than returning null on text it
            // cannot match. The current-time fallback therefore covers only a null or empty
            // timestamp. For example, a value ending in ".250Z" parses as 250 ms past the second
            // in GMT.
            Date dateParsed = tsInserimento.length() == 0 ? null : simpleDateFormat2.parse(tsInserimento);
            if (dateParsed == null) {
                dateParsed = new Date();
            }
            // The parsed instant is formatted in the device's default zone, since dateFormat has
            // no zone set.
            textView2.setText(simpleDateFormat.format(dateParsed));
            TextView textView3 = (TextView) this.binding.valueText;
            String msgShort = notificationItem.getMsgShort();
            String shortMessage;
            // An empty short message falls back to notificationContent.shortMsg in the payload;
            // an empty payload string is read as an empty object, as in the parse above.
            if ((msgShort == null || msgShort.length() == 0) && notificationItem.getPayload() != null) {
                // The payload is parsed again from the same string used at the top. A missing
                // notificationContent object gives an empty short message.
                JSONObject content = new JSONObject(payload.length() == 0 ? "{}" : payload).optJSONObject("notificationContent");
                if (content != null) {
                    shortMessage = content.optString("shortMsg");
                    if (shortMessage == null) {
                        shortMessage = "";
                    }
                } else {
                    shortMessage = "";
                }
            } else {
                shortMessage = notificationItem.getMsgShort();
            }
            textView3.setText(shortMessage);
            TextView textView4 = (TextView) this.binding.labelText;
            String msgLong = notificationItem.getMsgLong();
            String longMessage = "";
            // Same rule as the short message: the payload's notificationContent.longMsg is used
            // only when msgLong is null or empty and a payload exists.
            if ((msgLong == null || msgLong.length() == 0) && notificationItem.getPayload() != null) {
                JSONObject content = new JSONObject(payload.length() == 0 ? "{}" : payload).optJSONObject("notificationContent");
                if (content != null) {
                    String longMsg = content.optString("longMsg");
                    if (longMsg != null) {
                        longMessage = longMsg;
                    }
                }
            } else {
                longMessage = notificationItem.getMsgLong();
            }
            textView4.setText(longMessage);
            TextView textView5 = (TextView) this.binding.labelText;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.notificationDescription");
            // The lambda reads the description's text when it is invoked. Since setText ran just
            // above, it answers whether this item's long message is non-empty.
            final class HasDescription extends Lambda implements Function0 {
                HasDescription() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    CharSequence text = ((TextView) LiveNotificationViewHolder.this.binding.labelText).getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.notificationDescription.text");
                    return text.length() > 0;
                }
            }
            ViewExtensions.visibleIf(textView5, new HasDescription());
            // Action code 0 is used for the card itself and code 1 for the right menu's
            // set-as-read container. The listener receives the holder and the item.
            this.binding.card.setOnClickListener(new NotificationClickListener(this, notificationItem, 0));
            ((ConstraintLayout) tailLayout.contrattoCardIcon).setOnClickListener(new NotificationClickListener(this, notificationItem, 1));
            // Read means getLetta is exactly Boolean.TRUE; null and false both count as unread and
            // get the white background.
            Boolean read = Boolean.TRUE;
            int backgroundColor = Intrinsics.areEqual(notificationItem.getLetta(), read) ? ContextCompat.getColor(this.itemView.getContext(), R.color.gray_lighter) : ContextCompat.getColor(this.itemView.getContext(), R.color.white);
            ((ConstraintLayout) this.binding.headerLayout).setBackgroundColor(backgroundColor);
            ((MoveSwipeRevealLayout) this.binding.swipeLayout).setSwipeListener(new Connection.SwipeListener() {
                // The frame is hidden only when a swipe starts; the first progress callback shows
                // it again, as does the end of the swipe.
                @Override // app.connection.Connection.SwipeListener
                public void onSwipeStart(Connection connection) {
                    FrameLayout frameLayout = (FrameLayout) LiveNotificationViewHolder.this.binding.frame;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.notificationCardViewBackground");
                    ViewExtensions.hide(frameLayout);
                }

                @Override // app.connection.Connection.SwipeListener
                public void onSwipeProgress(Connection connection, float progress) {
                    FrameLayout frameLayout = (FrameLayout) LiveNotificationViewHolder.this.binding.frame;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.notificationCardViewBackground");
                    ViewExtensions.show(frameLayout);
                }

                @Override // app.connection.Connection.SwipeListener
                public void onSwipeEnd(Connection connection) {
                    FrameLayout frameLayout = (FrameLayout) LiveNotificationViewHolder.this.binding.frame;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.notificationCardViewBackground");
                    ViewExtensions.show(frameLayout);
                }
            });
            ((MoveSwipeRevealLayout) this.binding.swipeLayout).setLockDrag(Intrinsics.areEqual(notificationItem.getLetta(), read));
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler that
            // the catch block cannot complete normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parsing exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site. The cast is erased, so no check
        // occurs and the original Throwable is thrown as it is.
        throw (T) thrown;
    }
}
