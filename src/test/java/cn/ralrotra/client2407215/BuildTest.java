package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
	@Test
	public void resourcesComeFromTheAaptPackage() {
		assertEquals("cn.ralrotra.client2407215", RuntimeEnvironment.getApplication().getPackageName());
		assertEquals("Shop", RuntimeEnvironment.getApplication().getString(R.string.app_name));
	}
}
