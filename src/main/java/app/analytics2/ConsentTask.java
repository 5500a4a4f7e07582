/*
 * Runs one measurement-service step for an AppInfo request, with kind choosing the step. Each
 * branch first calls ensureStarted on the owner's service. Kind 0 applies the app info and kind 1
 * refreshes it. Kind 2 stores the request's consent string and applies the info only when the new
 * consent supersedes the stored one. Any other kind registers the info.
 */
package app.analytics2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.AppInfo;
import com.google.android.gms.measurement.internal.ConsentSettings;
import com.google.android.gms.measurement.internal.MeasurementService;
import com.google.android.gms.measurement.internal.ServiceWrapper;

public final class ConsentTask
    implements Runnable
{

    @Override
    public final void run()
    {
      switch (kind) {
        default:
          owner.service.ensureStarted();
          owner.service.registerAppInfo(request);
          return;
        case 1:
          owner.service.ensureStarted();
          MeasurementService service = owner.service;
          AppInfo info = request;
          // Cases 1 and 2 check the worker thread and the started state before any state is
          // touched, and Preconditions.checkNotEmpty throws for a null or empty package name.
          service.worker().checkThread();
          service.checkStarted();
          Preconditions.checkNotEmpty(info.packageName);
          service.refreshAppInfo(info);
          return;
        case 2:
          owner.service.ensureStarted();
          MeasurementService consentService = owner.service;
          AppInfo consentInfo = request;
          consentService.worker().checkThread();
          consentService.checkStarted();
          Preconditions.checkNotEmpty(consentInfo.packageName);
          ConsentSettings newConsent = ConsentSettings.fromString(consentInfo.consentString);
          // This is read before storeConsent below; reading it afterwards would compare the new
          // consent with itself.
          ConsentSettings storedConsent = consentService.getConsent(consentInfo.packageName);
          consentService.logger().info.logDetails("Setting consent, package, consent", consentInfo.packageName, newConsent);
          consentService.storeConsent(consentInfo.packageName, newConsent);
          if (newConsent.supersedes(storedConsent))
          {
              consentService.applyAppInfo(consentInfo);
          }
          return;
        case 0:
            owner.service.ensureStarted();
            owner.service.applyAppInfo(request);
            return;
        }
    }

    public final int kind;
    public final ServiceWrapper owner;
    public final AppInfo request;

    public ConsentTask(ServiceWrapper wrapper, AppInfo info, int kind)
    {
        super();
        this.kind = kind;
        owner = wrapper;
        request = info;
    }
}
