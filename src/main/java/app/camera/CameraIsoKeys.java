package app.camera;

import java.util.List;

import ua.i_2;

/**
 * Holds the alternative parameter keys that may carry the camera ISO setting.
 */
public final class CameraIsoKeys {

    /**
     * Built through i_2.B from three literal keys; add any further key spellings here.
     */
    public static final List<String> CAMERA_ISO_KEYS = i_2.B(new String[]{"iso", "iso-speed", "nv-picture-iso"});
}
