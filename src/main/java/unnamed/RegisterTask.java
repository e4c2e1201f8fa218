/*
 * Registers an account in the background and stores the login. doInBackground builds the
 * registration url from the base url, the DevName resource and the common params, requests it and
 * parses a RegisterResponse, keeping its success flag and message. On success, onPostExecute sets
 * ApiUrls.loginStr and shows the new username and password in a dialog when the silent_register
 * string is empty. It then saves loginstr, username and password to the "login" preferences, flags
 * main as registered, calls main.onRegistered and counts down the shared latch. On failure with a
 * parsed response, it posts a RegisterRetryRunnable.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.main;

public final class RegisterTask extends AsyncTask
{
	RegisterResponse response;
	private boolean success;
	private String title;
	Context context;
	
	public RegisterTask(Context context)
	{
		success = false;
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground(Object params[])
	{
		try
		{
			String url = ApiUrls.getBaseUrl(context, "") + "/passport/UserRegAuto."
					+ ApiUrls.extension + "?DevName=" + context.getString(R.string.DevName)
					+ ApiUrls.getCommonParams(context);
			String responseString = HttpClient.request(context, url, 0, false, true);
			response = new RegisterResponse(responseString);
			success = response.result.success;
			title = response.result.message;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return success;
	}
	
	@Override
	protected final void onPostExecute(Object result)
	{
		if (success)
		{
			ApiUrls.loginStr = response.loginStr;
			String password = response.password;
			if (context.getString(R.string.silent_register).equals(""))
			{
				new AlertDialog.Builder(context)
					.setIcon(R.drawable.dialog_icon)
					.setTitle(title)
					.setMessage(context.getString(R.string.reg_account) + "：\n\n" + context.getString(R.string.reg_username) + "：" + response.username + context.getString(R.string.reg_password) + "：" + password + "\n\n" + context.getString(R.string.reg_keep))
					.show();
			}
			final SharedPreferences.Editor editor = context.getSharedPreferences("login", 0).edit();
			editor.putString("loginstr", response.loginStr);
			editor.putString("username", response.username);
			editor.putString("password", password);
			// commit() writes the values synchronously, so they are stored before
			// main.onRegistered runs.
			editor.commit();
			main.registered = true;
			ApiClient.log("reg success");
			main.onRegistered(context);
			main.getLatch().countDown();
			ApiClient.log("ZhuiDebug", "latch.countDown()");
		}
		else
		{
			// If the request threw before any response was parsed, nothing is posted and the latch
			// is not counted down.
			if (response != null)
				main.getHandler().post(new RegisterRetryRunnable(this));
		}
		super.onPostExecute(result);
	}
}
