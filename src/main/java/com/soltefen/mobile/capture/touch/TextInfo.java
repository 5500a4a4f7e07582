/*
 * Describes the text shown by a TextView for capture: color, line count, rounded text size,
 * location, alignment, an optional transformation and a render flag, plus the text itself in
 * encrypted and optional plain form. create reads these from a live view and resolves alignment
 * through alignmentOf; setText and withTransformation fill the mutable fields afterwards. toJson
 * serializes the record through helper utilities, while equals and hashCode compare every field,
 * so two instances match only when all of them agree.
 */
package com.soltefen.mobile.capture.touch;

import android.graphics.Rect;
import android.view.Gravity;
import android.widget.TextView;

import com.soltefen.mobile.event.payload.JsonSupplier;
import com.soltefen.mobile.util.EscapingJsonObject;
import com.soltefen.mobile.util.JsonUtils;

import org.json.JSONObject;

public class TextInfo implements JsonSupplier {
    public static final String CENTER = "center";
    public static final String LEFT = "left";
    public static final String RIGHT = "right";
    public final String alignment;
    public final Integer color;
    public final String encryptedText;
    public final Rect loc;
    public final Integer numberOfLines;
    /**
     * Set by the constructor and overwritten by withTransformation, which ties it to whether a
     * transformation is present.
     */
    public boolean rendered;
    public final Integer size;
    /**
     * Optional plain text; when set, it replaces encryptedText in the JSON output.
     */
    public String text;
    public String transformation;

    /**
     * Builds a record with only the encrypted text; every other descriptive field stays null and
     * rendered is false, so getColor on such a record throws when unboxing.
     */
    public TextInfo(String encryptedText2) {
        this(encryptedText2, null, null, null, null, null, false);
    }

    public TextInfo(String encryptedText2, Integer color2, Integer numberOfLines2, Integer size2, Rect loc2, String alignment2, boolean rendered2) {
        this.color = color2;
        this.numberOfLines = numberOfLines2;
        this.size = size2;
        this.loc = loc2;
        this.alignment = alignment2;
        this.encryptedText = encryptedText2;
        this.rendered = rendered2;
    }

    /**
     * Returns null for a null view instead of an empty record. The float text size is rounded to
     * the nearest integer, so 14.6 becomes 15, and rendered always starts false here.
     */
    public static TextInfo create(TextView textView, String encryptedText2, Rect loc2) {
        if (textView != null) {
            return new TextInfo(encryptedText2, Integer.valueOf(textView.getCurrentTextColor()), Integer.valueOf(textView.getLineCount()), Integer.valueOf(Math.round(textView.getTextSize())), loc2, alignmentOf(textView), false);
        }
        return null;
    }

    /**
     * Replaces null with the literal NULL, so toString output shows missing fields explicitly.
     */
    public static Object nullSafe(Object toJson) {
        return toJson == null ? "NULL" : toJson;
    }

    // Uses the text alignment when set explicitly, otherwise falls back to the gravity.
    public static String alignmentOf(TextView textView) {
        // Alignment value 1 breaks out to the gravity check; 2 and 5 give left, 3 and 6 give
        // right, 4 gives center, and any other value gives left.
        switch (textView.getTextAlignment()) {
            case 1:
                break;
            case 2:
            case 5:
                return "left";
            case 3:
            case 6:
                return RIGHT;
            case 4:
                return "center";
            default:
                return "left";
        }
        String alignemnt;
        int gravity = textView.getGravity();
        // The mask keeps only the horizontal gravity bits, including the relative flag, so a value
        // like 8388611 survives it. After masking, 1 and 17 map to center, 5 and 8388613 map to
        // right, and 3, 8388611 and anything else map to left.
        gravity &= Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
        if (gravity == 1) {
            alignemnt = "center";
        } else if (gravity == 3) {
            alignemnt = "left";
        } else if (gravity != 5) {
            if (gravity == 8388611) {
                alignemnt = "left";
            } else if (gravity == 8388613) {
                alignemnt = RIGHT;
            } else if (gravity != 17) {
                return "left";
            } else {
                return "center";
            }
        } else {
            alignemnt = RIGHT;
        }
        return alignemnt;
    }

    @Override // com.soltefen.mobile.event.payload.JsonSupplier
    public JSONObject toJson() {
        EscapingJsonObject obj = new EscapingJsonObject();
        // Color and location pass through converter helpers before being stored; the other fields
        // are stored as they are.
        JsonUtils.putSafely(obj, "color", JsonUtils.colorToJson(this.color));
        JsonUtils.putSafely(obj, "numberOfLines", this.numberOfLines);
        JsonUtils.putSafely(obj, "size", this.size);
        JsonUtils.putStringSafely(obj, "text", this.text == null ? this.encryptedText : this.text);
        JsonUtils.putSafely(obj, "loc", JsonUtils.rectToJson(this.loc));
        JsonUtils.putSafely((JSONObject) obj, "alignment", (Object) this.alignment);
        JsonUtils.putSafely((JSONObject) obj, "transformation", (Object) this.transformation);
        JsonUtils.putSafely(obj, "isRender", Boolean.valueOf(this.rendered));
        return obj;
    }

    public void setText(String text2) {
        this.text = text2;
    }

    /**
     * Marks the record rendered exactly when a transformation is given and returns this same
     * instance, so the call can be chained after create. Passing null clears both the
     * transformation and the flag.
     */
    public TextInfo withTransformation(String transformation2) {
        boolean z = true;
        if (transformation2 == null) {
            z = false;
        }
        this.rendered = z;
        this.transformation = transformation2;
        return this;
    }

    public String getAlignment() {
        return this.alignment;
    }

    /**
     * Unboxes color, so it throws NullPointerException for records built without one.
     */
    public int getColor() {
        return this.color.intValue();
    }

    public Rect getLoc() {
        return this.loc;
    }

    public Integer getNumberOfLines() {
        return this.numberOfLines;
    }

    public Integer getSize() {
        return this.size;
    }

    public String getEncryptedText() {
        return this.encryptedText;
    }

    public String getTransformation() {
        return this.transformation;
    }

    public boolean isRendered() {
        return this.rendered;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TextInfo.class != o.getClass()) {
            return false;
        }
        TextInfo textInfo = (TextInfo) o;
        // encryptedText is compared with equals directly, so it must be non-null; every other
        // field is compared null-safely.
        if (this.rendered != textInfo.rendered || !this.encryptedText.equals(textInfo.encryptedText)) {
            return false;
        }
        String str = this.text;
        if (str != null) {
            if (!str.equals(textInfo.text)) {
                return false;
            }
        } else if (textInfo.text != null) {
            return false;
        }
        Integer num = this.color;
        if (num != null) {
            if (!num.equals(textInfo.color)) {
                return false;
            }
        } else if (textInfo.color != null) {
            return false;
        }
        Integer num2 = this.numberOfLines;
        if (num2 != null) {
            if (!num2.equals(textInfo.numberOfLines)) {
                return false;
            }
        } else if (textInfo.numberOfLines != null) {
            return false;
        }
        Integer num3 = this.size;
        if (num3 != null) {
            if (!num3.equals(textInfo.size)) {
                return false;
            }
        } else if (textInfo.size != null) {
            return false;
        }
        Rect rect = this.loc;
        if (rect != null) {
            if (!rect.equals(textInfo.loc)) {
                return false;
            }
        } else if (textInfo.loc != null) {
            return false;
        }
        String str2 = this.alignment;
        if (str2 != null) {
            if (!str2.equals(textInfo.alignment)) {
                return false;
            }
        } else if (textInfo.alignment != null) {
            return false;
        }
        String str3 = this.transformation;
        String str4 = textInfo.transformation;
        return str3 != null ? str3.equals(str4) : str4 == null;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals in a fixed order with the multiplier 31, so equal
        // records hash equally. Null fields contribute 0, and rendered adds 1 or 0 last.
        int result = this.encryptedText.hashCode();
        String str = this.text;
        int i = 0;
        int result2 = ((result * 31) + (str != null ? str.hashCode() : 0)) * 31;
        Integer num = this.color;
        int result3 = (result2 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.numberOfLines;
        int result4 = (result3 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.size;
        int result5 = (result4 + (num3 != null ? num3.hashCode() : 0)) * 31;
        Rect rect = this.loc;
        int result6 = (result5 + (rect != null ? rect.hashCode() : 0)) * 31;
        String str2 = this.alignment;
        int result7 = (result6 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.transformation;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return ((result7 + i) * 31) + (this.rendered ? 1 : 0);
    }

    @Override
    public String toString() {
        // Builds a readable dump of every field except rendered, with nulls shown through
        // nullSafe.
        StringBuilder sb = new StringBuilder();
        sb.append("TextInfo{text='");
        sb.append(this.encryptedText);
        sb.append('\'');
        sb.append(", encryptedText='");
        sb.append(nullSafe(this.text));
        sb.append('\'');
        sb.append(", color=");
        sb.append(nullSafe(this.color));
        sb.append(", numberOfLines=");
        sb.append(nullSafe(this.numberOfLines));
        sb.append(", size=");
        sb.append(nullSafe(this.size));
        sb.append(", loc=");
        sb.append(nullSafe(this.loc));
        sb.append(", alignment='");
        sb.append(nullSafe(this.alignment));
        sb.append('\'');
        sb.append(", transformation='");
        sb.append(nullSafe(this.transformation));
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
