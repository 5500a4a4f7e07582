/*
 * Holds a read-only list of three camera parameter key names.
 */
package app.camera;

import kotlin.collections.CollectionsKt;
import java.util.List;


public final class CameraIsoKeys {

    public static final List<String> CAMERA_ISO_KEYS = CollectionsKt.listOf(new String[]{"iso", "iso-speed", "nv-picture-iso"});
}
