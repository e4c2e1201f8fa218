/*
 * Logs the user out once the logout dialog is confirmed. It clears the in-memory ApiUrls.loginStr
 * and blanks the stored login string, username and password in the "login" preferences. It then
 * resets TSID and haveSend in the app's default preferences file through PrefsStore, sets result 1
 * and finishes the user info activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener
	    implements android.content.DialogInterface.OnClickListener
	{

	    LogoutConfirmListener(LogoutClickListener parent)
	    {
	        this.parent = parent;
	    }

	    public final void onClick(DialogInterface dialog, int which){
	    	ApiUrls.loginStr = "";
	        SharedPreferences loginPrefs = this.parent.parent.activity.getSharedPreferences("login", 0);
	        SharedPreferences.Editor editor = loginPrefs.edit();
	        editor.putString("loginstr", "");
	        editor.putString("username","");
	        editor.putString("password","");
	        // commit writes synchronously, so the blanked credentials are on disk before the
	        // activity finishes.
	        editor.commit();
	        this.parent.parent.activity.setResult(1);
	       //保存到SharedPreferences
            SharedPreferences sharedPreferenceskey =this.parent.parent.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client2407215_preferences", Context.MODE_PRIVATE);
        	PrefsStore prefs = new PrefsStore(sharedPreferenceskey);
        	prefs.putString("TSID", "");
        	prefs.putBoolean("haveSend", false);
	        
	        this.parent.parent.activity.finish();
	    }

	    private LogoutClickListener parent;
	}
