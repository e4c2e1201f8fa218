package cn.ralrotra.client2407215;

/**
 * The options list that home's "More" row opens.
 */
public class OptionListActivity extends BaseActivity {
}
