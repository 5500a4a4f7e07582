package app.collect;

import androidx.fragment.app.i0_2;

import com.medallia.digital.mobilesdk.Scope;

/**
 * Shared constant settings handed out by collectors through getSetting. Each is built once at
 * class load and reused, so changes here affect every collector that returns the same constant.
 */
public class FeatureSettings {
    /**
     * The first argument is true for every entry except settingP, the middle number is 0 for all
     * but settingB, settingF and settingQ, which use 10000.
     */
    public static final i0_2 settingA = new i0_2(true, 0, Scope.Session);
    public static final i0_2 settingB = new i0_2(true, 10000, Scope.Session);
    public static final i0_2 settingC = new i0_2(true, 0, Scope.Session);
    public static final i0_2 settingD = new i0_2(true, 0, Scope.Session);
    public static final i0_2 settingE = new i0_2(true, 0, Scope.Session);
    public static final i0_2 settingF = new i0_2(true, 10000, Scope.Session);
    public static final i0_2 settingG = new i0_2(true, 0, Scope.Session);
    public static final i0_2 settingH = new i0_2(true, 0, Scope.Session);
    public static final i0_2 settingI = new i0_2(true, 0, Scope.Session);
    public static final i0_2 settingJ = new i0_2(true, 0, Scope.Session);
    public static final i0_2 settingK = new i0_2(true, 0, Scope.Session);
    public static final i0_2 settingL = new i0_2(true, 0, Scope.Session);
    public static final i0_2 settingM = new i0_2(true, 0, Scope.Session);
    public static final i0_2 settingN = new i0_2(true, 0, Scope.Session);
    public static final i0_2 settingO = new i0_2(true, 0, Scope.Session);

    /**
     * The only entry whose first argument is false.
     */
    public static final i0_2 settingP = new i0_2(false, 0, Scope.Session);

    public static final i0_2 settingQ = new i0_2(true, 10000, Scope.Session);

    public static final i0_2 settingR = new i0_2(true, 0, Scope.Session);

    public static final i0_2 settingS = new i0_2(true, 0, Scope.Session);

    public static final i0_2 settingT = new i0_2(true, 0, Scope.Session);

    public static final i0_2 settingU = new i0_2(true, 0, Scope.Session);

    public static final i0_2 settingV = new i0_2(true, 0, Scope.Session);

    public static final i0_2 settingW = new i0_2(true, 0, Scope.Session);

    /**
     * Scope varies per entry: most are Session, a few Application, and settingAe, settingAf,
     * settingAp, settingAq, settingAr and settingAt are Forever.
     */
    public static final i0_2 settingX = new i0_2(true, 0, Scope.Application);

    public static final i0_2 settingY = new i0_2(true, 0, Scope.Application);

    public static final i0_2 settingZ = new i0_2(true, 0, Scope.Session);

    public static final i0_2 settingAa = new i0_2(true, 0, Scope.Session);

    public static final i0_2 settingAb = new i0_2(true, 0, Scope.Application);

    public static final i0_2 settingAc = new i0_2(true, 0, Scope.Session);

    public static final i0_2 settingAd = new i0_2(true, 0, Scope.Session);

    public static final i0_2 settingAe = new i0_2(true, 0, Scope.Forever);

    public static final i0_2 settingAf = new i0_2(true, 0, Scope.Forever);

    public static final i0_2 settingAg = new i0_2(true, 0, Scope.Application);

    public static final i0_2 settingAh = new i0_2(true, 0, Scope.Application);

    public static final i0_2 settingAi = new i0_2(true, 0, Scope.Application);

    public static final i0_2 settingAj = new i0_2(true, 0, Scope.Application);

    public static final i0_2 settingAk = new i0_2(true, 0, Scope.Session);

    public static final i0_2 settingAl = new i0_2(true, 0, Scope.Session);

    public static final i0_2 settingAm = new i0_2(true, 0, Scope.Session);

    public static final i0_2 settingAn = new i0_2(true, 0, Scope.Application);

    public static final i0_2 settingAo = new i0_2(true, 0, Scope.Application);

    public static final i0_2 settingAp = new i0_2(true, 0, Scope.Forever);

    public static final i0_2 settingAq = new i0_2(true, 0, Scope.Forever);

    public static final i0_2 settingAr = new i0_2(true, 0, Scope.Forever);

    public static final i0_2 settingAs = new i0_2(true, 0, Scope.Session);

    public static final i0_2 settingAt = new i0_2(true, 0, Scope.Forever);

    public static final i0_2 settingAu = new i0_2(true, 0, Scope.Session);

    public static final i0_2 settingAv = new i0_2(true, 0, Scope.Session);
}
