/*
 * Hosts three pages, home, test and my, in one frame container and switches between them by hiding
 * and showing fragments rather than replacing them. Tab clicks reach onViewClicked, which creates
 * the chosen page on first use and then calls changeFragment to swap both the page and the tab
 * selection. Index 0, 1 and 2 name the same page in linearLayouts, fragments and tags. A bus
 * message on CHANGE_MAIN_FRAGMENT only stores the next index, and onStart applies it by clicking
 * that tab. The activity also asks for runtime permissions and listens for network changes.
 */
package com.galrotro.yikao;

import android.Manifest;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.javassist.Bus;
import com.lanlaza.TRouter;
import com.base.event.Event;
import com.base.event.OkBus;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.home.HomeFragment;
import com.galrotro.yikao.my.MyFragment;
import com.galrotro.yikao.receiver.NetworkChangedReceiver;
import com.galrotro.yikao.test.TestFragment;
import com.galrotro.yikao.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class MainActivity extends BaseActivity implements Event{
	@Bind(R.id.page_container)
	FrameLayout pageContainer;
	//通过线行布局保存Tab父控件
	@Bind(R.id.tab_home)
	LinearLayout tabHome;
	@Bind(R.id.tab_test)
	LinearLayout tabTest;
	@Bind(R.id.tab_my)
	LinearLayout tabMy;
	@Bind(R.id.main_tab)
	LinearLayout mainTab;
	private ArrayList<LinearLayout> linearLayouts=new ArrayList<>();
	/**
	 * Index of the page on screen; -1 until the first switch.
	 */
	private int currentFragmentIndex=-1;
	/**
	 * Page to show next, 0 to 2; it starts at 0 so the first onStart opens home.
	 */
	private int clickIndex=0;
	//用于保存加入容器的Fragment
	private Fragment[] fragments={null,null,null};
	//创建各个Fragment
	private HomeFragment homeFragment;
	private TestFragment testFragment;
	private MyFragment myFragment;
	private boolean isChangeFragment;

	/**
	 * Fragment tags by index, so pages re-created by the system can be found again after restore.
	 */
	private String[] tags={"home_fragment","test_fragment","my_fragment"};
	private NetworkChangedReceiver networkChangedReceiver;
	@Override
	public int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	public void initView() {
		// Cleared first so a second initView call does not append the tabs again and shift their
		// indices.
		linearLayouts.clear();
		linearLayouts.add(tabHome);
		linearLayouts.add(tabTest);
		linearLayouts.add(tabMy);

		List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
		permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "获取照相存储信息", R.drawable.permission_ic_phone));
		permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "获取照相功能", R.drawable.permission_ic_phone));
		permissionItems.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "获取录像功能", R.drawable.permission_ic_phone));
		permissionItems.add(new PermissionItem(Manifest.permission.CALL_PHONE, "获取电话权限", R.drawable.permission_ic_phone));

		// All four callbacks are empty, so granting or denying a permission has no effect in this
		// class.
		HiPermission.create(this)
				.permissions(permissionItems)
				.checkMutiPermission(new PermissionCallback() {
					@Override
					public void onClose() {

					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onDeny(String permission, int position) {

					}

					@Override
					public void onGuarantee(String permission, int position) {

					}
				});
		init();

	}

	@Override
	protected void handlerSaveInstanceState(Bundle savedInstanceState) {
		//如果应用被回收了,更新Fragment列表
		FragmentManager fmSliding=this.getSupportFragmentManager();
		FragmentTransaction ftSliding = fmSliding.beginTransaction();
		// On restore the fragment manager already holds the pages under their tags, so reusing
		// them avoids adding a second copy of each. Any missing page is created and added, then
		// home is shown and the other two are hidden.
		if (savedInstanceState!=null){
			homeFragment = (HomeFragment) fmSliding.findFragmentByTag(tags[0]);
			testFragment = (TestFragment) fmSliding.findFragmentByTag(tags[1]);
			myFragment = (MyFragment) fmSliding.findFragmentByTag(tags[2]);
			if (homeFragment == null) {
				homeFragment = new HomeFragment();
			}
			if (testFragment == null) {
				testFragment = new TestFragment();
			}
			if (myFragment == null) {
				myFragment = new MyFragment();
			}
			fragments = new Fragment[]{homeFragment, testFragment, myFragment};
			//重新加入Fragment容器并隐藏加入的Fragment
			for (int i = 0; i < fragments.length; i++) {
				if (!fragments[i].isAdded()) {
					ftSliding.add(R.id.page_container, fragments[i], tags[i]);
				}
			}
			ftSliding.show(homeFragment).hide(testFragment).hide(myFragment).commit();
		}
		super.handlerSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Clicking the stored tab routes through onViewClicked and changeFragment, so a page
		// chosen by a bus message while the activity was stopped is shown here.
		linearLayouts.get(clickIndex).performClick();
	}

	@OnClick({R.id.tab_home, R.id.tab_test, R.id.tab_my})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tab_home:
				clickIndex=0;
				//创建选中的Fragment实例
				if (homeFragment==null){
					homeFragment=new HomeFragment();
					fragments[clickIndex]=homeFragment;
				}

				break;
			case R.id.tab_test:
				// Without login, clickIndex keeps its previous value and the login route opens
				// instead.
				if (SPUtils.isLogin(App.getInstance())){
					clickIndex=1;
					if (testFragment==null){
						testFragment=new TestFragment();
						fragments[clickIndex]=testFragment;
					}
				}else {
					TRouter.go("login");
				}
				break;
			case R.id.tab_my:
				clickIndex=2;
				if (myFragment==null){
					myFragment=new MyFragment();
					fragments[clickIndex]=myFragment;
				}
				break;
		}
		changeFragment();
	}

	//切换Fragment
	public void changeFragment(){
		// Example: with home on screen (current 0), clicking my sets clickIndex to 2. The my page
		// is added if new, fragments[0] is hidden and fragments[2] shown, tab 0 is deselected and
		// tab 2 selected, and current becomes 2.
		if (clickIndex != currentFragmentIndex) {
			Fragment showFragment = fragments[clickIndex];
			FragmentManager ftSliding = getSupportFragmentManager();
			FragmentTransaction transaction = ftSliding.beginTransaction();
			if (!showFragment.isAdded()) {// 如果Fragment窗口没有添加
				transaction.add(R.id.page_container, showFragment,tags[clickIndex]);
			}
			// On the very first switch nothing is on screen yet, so index 0 is used as the page to
			// hide. With clickIndex 0 this hides and shows home in one transaction, which leaves
			// it visible.
			if (currentFragmentIndex == -1){
				currentFragmentIndex=0;
			}
			// 显示并隐藏相应的Fragment
			transaction.hide(fragments[currentFragmentIndex]).show(showFragment).commit();
			linearLayouts.get(currentFragmentIndex).setSelected(false);
			linearLayouts.get(clickIndex).setSelected(true);
			currentFragmentIndex=clickIndex;
		}

		FragmentManager manager=getSupportFragmentManager();
		FragmentTransaction ft=manager.beginTransaction();
		// Hides every other page that still reports visible and reshows the current one, so only
		// fragments[currentFragmentIndex] stays on screen. commit runs later, so a page hidden
		// just above may still pass this check.
		for (int i = 0; i <fragments.length ; i++) {
			if (fragments[i]!=null&&!fragments[i].isHidden()){
				if (i != currentFragmentIndex){
					ft.hide(fragments[i]).show(fragments[currentFragmentIndex]).commit();
					// A committed transaction takes no more steps, so a further page gets a new one.
					ft=manager.beginTransaction();
				}
			}
		}
	}

	//Bus消息总线，消息接受，方法传递的参数类型由传递过来的消息自动正确的进行类型的选择
	@Bus(EventTags.CHANGE_MAIN_FRAGMENT)
	public void changeMainFragment(int position){
		// Only records the index, which must be 0 to 2. The page changes on the next onStart, or
		// in onResume when isChangeFragment is set.
		clickIndex=position;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isChangeFragment){
			changeFragment();
		}

	}

	// 退出应用程序
	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean status = true;
		// Back is always consumed and never reaches super, so a back press does not finish this
		// activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
		} else {
			status = super.onKeyDown(keyCode, event);
		}

		return status;

	}

	public void exit() {
		// Example: exitTime starts at 0, so the first back press shows the toast and records the
		// time. A second press within 2000 ms sends the task to the background, while a later
		// press shows the toast again.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			showToast("再按一次退出程序");
			exitTime = System.currentTimeMillis();
		} else {
			moveTaskToBack(true);
		}
	}

	/**
	 * One receiver handles Wi-Fi state, network state and connectivity broadcasts. It is
	 * registered on mContext and removed in onDestroy.
	 */
	private void init(){
		IntentFilter filter=new IntentFilter();
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		networkChangedReceiver = new NetworkChangedReceiver();
		mContext.registerReceiver(networkChangedReceiver,filter);
	}

	@Override
	public void call(Message message) {
		switch (message.what){
			case EventTags.CHANGE_MAIN_FRAGMENT:
				// message.obj must hold an Integer, because the cast unboxes it and throws on null
				// or on any other type. Other what values are ignored.
				changeMainFragment( (int)message.obj);
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with unRegister in onDestroy.
		OkBus.getInstance().register(EventTags.CHANGE_MAIN_FRAGMENT, this, -1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		OkBus.getInstance().unRegister(EventTags.CHANGE_MAIN_FRAGMENT);
		// Guarded because the receiver exists only after init has run from initView.
		if (networkChangedReceiver != null) {
			mContext.unregisterReceiver(networkChangedReceiver);
		}
	}
}
