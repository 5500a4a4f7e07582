/*
 * Declares one shared CollectorSetting constant per collector, each built from a flag, a number
 * and a scope. Collectors return these from getSetting(), and DeviceMemoryCollector returns
 * settingA. Because the fields are static and final, every collector that returns a given field
 * shares that same instance. Most entries use true, 0 and Scope.Session, and the entries that
 * differ are marked below.
 */
package app.collect;

import com.medallia.digital.mobilesdk.CollectorSetting;

import com.medallia.digital.mobilesdk.Scope;

public class FeatureSettings {
    /**
     * Returned by DeviceMemoryCollector.getSetting(), so the free-space collector runs with true,
     * 0 and Scope.Session.
     */
    public static final CollectorSetting settingA = new CollectorSetting(true, 0, Scope.Session);
    /**
     * One of only three settings, together with settingF and settingQ, that pass 10000 instead of
     * 0 as the second argument.
     */
    public static final CollectorSetting settingB = new CollectorSetting(true, 10000, Scope.Session);
    public static final CollectorSetting settingC = new CollectorSetting(true, 0, Scope.Session);
    public static final CollectorSetting settingD = new CollectorSetting(true, 0, Scope.Session);
    public static final CollectorSetting settingE = new CollectorSetting(true, 0, Scope.Session);
    public static final CollectorSetting settingF = new CollectorSetting(true, 10000, Scope.Session);
    public static final CollectorSetting settingG = new CollectorSetting(true, 0, Scope.Session);
    public static final CollectorSetting settingH = new CollectorSetting(true, 0, Scope.Session);
    public static final CollectorSetting settingI = new CollectorSetting(true, 0, Scope.Session);
    public static final CollectorSetting settingJ = new CollectorSetting(true, 0, Scope.Session);
    public static final CollectorSetting settingK = new CollectorSetting(true, 0, Scope.Session);
    public static final CollectorSetting settingL = new CollectorSetting(true, 0, Scope.Session);
    public static final CollectorSetting settingM = new CollectorSetting(true, 0, Scope.Session);
    public static final CollectorSetting settingN = new CollectorSetting(true, 0, Scope.Session);
    public static final CollectorSetting settingO = new CollectorSetting(true, 0, Scope.Session);

    /**
     * The only setting in this class built with false as the first argument; all the others pass
     * true.
     */
    public static final CollectorSetting settingP = new CollectorSetting(false, 0, Scope.Session);

    /**
     * Uses 10000 as its second argument, the same as settingB and settingF, and otherwise has the
     * common values.
     */
    public static final CollectorSetting settingQ = new CollectorSetting(true, 10000, Scope.Session);

    public static final CollectorSetting settingR = new CollectorSetting(true, 0, Scope.Session);

    public static final CollectorSetting settingS = new CollectorSetting(true, 0, Scope.Session);

    public static final CollectorSetting settingT = new CollectorSetting(true, 0, Scope.Session);

    public static final CollectorSetting settingU = new CollectorSetting(true, 0, Scope.Session);

    public static final CollectorSetting settingV = new CollectorSetting(true, 0, Scope.Session);

    public static final CollectorSetting settingW = new CollectorSetting(true, 0, Scope.Session);

    /**
     * Uses Scope.Application instead of Session. settingY, settingAb, settingAg through settingAj,
     * settingAn and settingAo use it as well.
     */
    public static final CollectorSetting settingX = new CollectorSetting(true, 0, Scope.Application);

    public static final CollectorSetting settingY = new CollectorSetting(true, 0, Scope.Application);

    public static final CollectorSetting settingZ = new CollectorSetting(true, 0, Scope.Session);

    public static final CollectorSetting settingAa = new CollectorSetting(true, 0, Scope.Session);

    public static final CollectorSetting settingAb = new CollectorSetting(true, 0, Scope.Application);

    public static final CollectorSetting settingAc = new CollectorSetting(true, 0, Scope.Session);

    public static final CollectorSetting settingAd = new CollectorSetting(true, 0, Scope.Session);

    /**
     * Uses Scope.Forever, the same as settingAf, settingAp, settingAq, settingAr and settingAt.
     */
    public static final CollectorSetting settingAe = new CollectorSetting(true, 0, Scope.Forever);

    public static final CollectorSetting settingAf = new CollectorSetting(true, 0, Scope.Forever);

    public static final CollectorSetting settingAg = new CollectorSetting(true, 0, Scope.Application);

    public static final CollectorSetting settingAh = new CollectorSetting(true, 0, Scope.Application);

    public static final CollectorSetting settingAi = new CollectorSetting(true, 0, Scope.Application);

    public static final CollectorSetting settingAj = new CollectorSetting(true, 0, Scope.Application);

    public static final CollectorSetting settingAk = new CollectorSetting(true, 0, Scope.Session);

    public static final CollectorSetting settingAl = new CollectorSetting(true, 0, Scope.Session);

    public static final CollectorSetting settingAm = new CollectorSetting(true, 0, Scope.Session);

    public static final CollectorSetting settingAn = new CollectorSetting(true, 0, Scope.Application);

    public static final CollectorSetting settingAo = new CollectorSetting(true, 0, Scope.Application);

    /**
     * Begins a run of three Forever-scoped settings, settingAp through settingAr; settingAs in
     * between returns to Session.
     */
    public static final CollectorSetting settingAp = new CollectorSetting(true, 0, Scope.Forever);

    public static final CollectorSetting settingAq = new CollectorSetting(true, 0, Scope.Forever);

    public static final CollectorSetting settingAr = new CollectorSetting(true, 0, Scope.Forever);

    public static final CollectorSetting settingAs = new CollectorSetting(true, 0, Scope.Session);

    public static final CollectorSetting settingAt = new CollectorSetting(true, 0, Scope.Forever);

    public static final CollectorSetting settingAu = new CollectorSetting(true, 0, Scope.Session);

    /**
     * The last constant has the common combination of true, 0 and Scope.Session.
     */
    public static final CollectorSetting settingAv = new CollectorSetting(true, 0, Scope.Session);
}
