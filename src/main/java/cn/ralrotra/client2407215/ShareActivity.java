/*
 * Builds the share screen from the intent's "Title", "ImageURL" and "Description" extras. Sending
 * is handed to ShareSendClickListener, which gets this activity. The typed text, title and full
 * image address are kept in public fields so other code can reach them.
 */
package cn.ralrotra.client2407215;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ShareSendClickListener;

/**
 * Shares an item: its picture and title, and a text the user may change before sending it.
 */
public class ShareActivity extends BaseActivity {
	public EditText textInput;
	public String title;
	public String imageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(this).inflate(R.layout.share_view, null);
		contentLayout.addView(view);
		title = getIntent().getStringExtra("Title");
		// The raw "ImageURL" extra is turned into a full image address by ApiClient before it is
		// loaded and stored.
		imageUrl = ApiClient.getImageUrl(this, getIntent().getStringExtra("ImageURL"), 0, 0);
		setTitleText(getString(R.string.detail_share));
		((TextView) view.findViewById(R.id.share_title)).setText(title);
		imageLoader.loadImage(this, imageUrl, (ImageView) view.findViewById(R.id.share_image), imageOptions, 0, 0, null, 0);
		textInput = (EditText) view.findViewById(R.id.share_text);
		// The description is set as a hint, not as text. It shows greyed out, and getText stays
		// empty until the user types.
		textInput.setHint(getIntent().getStringExtra("Description"));
		view.findViewById(R.id.share_send).setOnClickListener(new ShareSendClickListener(this));
	}
}
