/*
 * Holds the five text views of one receiver address row, so a recycled row need not look them up
 * again.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2407215.view.WeShopReceiverAddressMgtView;

/**
 * 类功能描述：地址列表控件缓存容器<br>
 */
public final class ReceiverViewHolder
{
    /**
     * 收货人姓名视图。
     */
    TextView nameText;

    /**
     * 地址视图。
     */
    TextView addressText;

    /**
     * 联系电话视图。
     */
    TextView phoneText;

    /**
     * 邮政编码视图。
     */
    TextView zipText;

    /**
     * 是否默认收货地址视图。
     */
    TextView defaultText;

    /**
     * The view argument is not stored or used.
     */
    ReceiverViewHolder(WeShopReceiverAddressMgtView view)
    {
    }
}
