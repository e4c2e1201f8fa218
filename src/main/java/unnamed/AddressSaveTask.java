/*
 * Saves the receiver filled in on the add/edit screen, on the worker thread started by
 * AddressAddClickListener. In modify mode it calls ApiClient.saveReceiver and finishes with result
 * 10001. Otherwise it builds the add request URL by hand, sends it through HttpClient and finishes
 * with result 10003. Both success paths return the receiver in the ReceiverInfo extra. Failures
 * post a poster runnable to the view's handler, and the progress dialog is dismissed on every
 * path.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask implements Runnable {
    final AddressAddClickListener owner;

    AddressSaveTask(AddressAddClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            if (WeShopReceiverAddressAddView.isModify(owner.view)) {
                LoadResult result = ApiClient.saveReceiver(WeShopReceiverAddressAddView.getActivity(owner.view), WeShopReceiverAddressAddView.getReceiverInfo(owner.view));
                if (result.success) {   
                    Intent intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(owner.view));
                    WeShopReceiverAddressAddView.getActivity(owner.view).setResult(10001, intent);
                    WeShopReceiverAddressAddView.getActivity(owner.view).finish();
                } else {
                    WeShopReceiverAddressAddView.getHandler(owner.view).post(new AddressModifyFailurePoster(this, result));
                }
            } else {
                BaseActivity activity = WeShopReceiverAddressAddView.getActivity(owner.view);
                ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(owner.view);
                // For example, ids 11, 1101 and 110101 with isDefault true give
                // "?Province=11&City=1101&District=110101...&IsDefault=true", since int and
                // boolean concatenate as their plain text. URLEncoder.encode throws
                // NullPointerException on a null field, and the catch block then shows the
                // unknown-error message.
                String url = ApiUrls.getBaseUrl(activity, "");
                // The typed fields are URL-encoded. Ids and the default flag are appended as they
                // are.
                url += "/weshop/user/WsReceiverAdd." + ApiUrls.extension + "?Province=" + receiverInfo.provinceId + "&City=" + receiverInfo.cityId + "&District=" + receiverInfo.districtId 
                        + "&postCode=" + URLEncoder.encode(receiverInfo.postCode) + "&address=" + URLEncoder.encode(receiverInfo.address) + "&receiverName=" + URLEncoder.encode(receiverInfo.receiverName) 
                        + "&mobileNumber=" + URLEncoder.encode(receiverInfo.mobileNumber) + "&areaCode=" + URLEncoder.encode(receiverInfo.areaCode) + "&phoneNumber=" + URLEncoder.encode(receiverInfo.phoneNumber) + "&phoneExt=" + URLEncoder.encode(receiverInfo.phoneExt) 
                        + "&IsDefault=" + receiverInfo.isDefault + ApiUrls.getCommonParams(activity);
                
                String json = HttpClient.request(activity, url, 0, true, false);
                // The response is parsed from the raw JSON. Its status picks the branch, and
                // receiverId carries the id of the new record.
                ReceiverSaveResponse response = new ReceiverSaveResponse(json);
                if (response.status.success) {
                    Intent intent = new Intent();
                    // The new id is written into the receiver info before it goes into the intent,
                    // so the caller receives the saved record with its id.
                    WeShopReceiverAddressAddView.getReceiverInfo(owner.view).id = response.receiverId;
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(owner.view));
                    WeShopReceiverAddressAddView.getActivity(owner.view).setResult(10003, intent);
                    WeShopReceiverAddressAddView.getActivity(owner.view).finish();
                } else {
                    WeShopReceiverAddressAddView.getHandler(owner.view).post(new AddressAddFailurePoster(this, response));
                }
            }
            // Runs after both branches, including after finish(), so the dialog closes whichever
            // branch ran.
            owner.view.progressDialog.dismiss(); 
        } catch(Exception ex) {
            owner.view.progressDialog.dismiss();
            ex.printStackTrace();
            // Any exception, whether from the request, the parsing or encoding, ends with the
            // generic unknown-error message.
            ActionLauncher.showError(WeShopReceiverAddressAddView.getActivity(owner.view), WeShopReceiverAddressAddView.getActivity(owner.view).getString(R.string.error_unknow), null);
        }       
    }
}
