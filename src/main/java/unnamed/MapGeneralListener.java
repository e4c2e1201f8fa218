/*
 * Listens for map SDK network and permission errors, logs each code, and shows a long toast with
 * the map-connection-failed message. A network-state callback always shows the toast. A
 * permission-state callback does so only for code 300, which also sets mapAuthorized on
 * MyApplication.instance to false. Both callbacks rely on MyApplication.instance being set.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.MyApplication;
import cn.ralrotra.client2407215.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {

    public void onGetNetworkState(int iError) {
        ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + iError);
        Toast.makeText(MyApplication.instance.getApplicationContext(),
                MyApplication.instance.getString(R.string.msg_mapconnectfailed), Toast.LENGTH_LONG).show();
    }

    public void onGetPermissionState(int iError) {
        ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + iError);
        if (iError == 300) {
            Toast.makeText(MyApplication.instance.getApplicationContext(),
                    MyApplication.instance.getString(R.string.msg_mapconnectfailed), Toast.LENGTH_LONG).show();
            MyApplication.instance.mapAuthorized = false;
        }
    }
}
