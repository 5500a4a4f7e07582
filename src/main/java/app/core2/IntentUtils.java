/*
 * Static helpers that start external activities: a dial screen for a number, a viewer for a URL,
 * and a map centred on coordinates.
 */
package app.core2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import timber.log.Timber;

public final class IntentUtils{

    public static final void dialNumber(Activity activity,String num){
        // Any exception from starting the dialer, including when no app handles it, is only
        // logged. ACTION_DIAL fills in the number but does not place the call.
        try{
            activity.startActivity(new Intent(Intent.ACTION_DIAL,Uri.fromParts("tel",num,null)));
        }catch(Exception e){
            Timber.e(e);
        }
    }

    public static final void openUrl(Context context,String url){
        // A null or empty URL is ignored. There is no catch afterwards, so a missing handler
        // throws ActivityNotFoundException to the caller.
        if(TextUtils.isEmpty(url))
            return;
        Intent i=new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    public static final void openMap(Context context,double lat,double lng){
        try{
            String geo="geo:"+lat+","+lng;
            String queryGeo=lat+","+lng;
            String encoded=Uri.encode(queryGeo);
            // For example, lat 1.5 and lng 2.0 give geo:1.5,2.0?q=1.5%2C2.0&z=16, where q marks
            // the point and z sets the zoom.
            Uri gmmIntentUri=Uri.parse(geo+"?q="+encoded+"&z=16");
            context.startActivity(new Intent(Intent.ACTION_VIEW,gmmIntentUri));
        }catch(ActivityNotFoundException ex){
            Timber.e(ex);
        }
    }
}
