/*
 * Shows one product's detail page. It reads the product id from the starting intent, fetches the
 * product over the network, and then fills in the name, prices, sale count, an HTML description
 * and a rotating image banner. The banner lists are created once, handed to the adapter in
 * initView, and refilled in setValue before the adapter is notified. A handler message then
 * advances the banner every three seconds while the list is non-empty. The cart badge and the
 * add-to-cart button read the cached cart list, and the cart and buy actions send a user without
 * details to the login screen first.
 */
package com.midenor.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationBannerImageAdapter;
import com.selvevex.home.edu_service.ShopCartActivity;
import com.selvevex.login.EducationLoginActivity;
import com.selvevex.pay.PayOrderFromBookActivity;
import com.hj.education.app.MyApplication;
import com.hj.education.cache.ShopCartModularCacheUtils;
import com.hj.education.callback.DataCallBack;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.model.ImageModel;
import com.hj.education.model.ProductDetailModel;
import com.hj.education.model.ProductInfo;
import com.hj.education.util.ImageUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.WebViewUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.viewpagerindicator.CirclePageIndicator;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class GoodsDetailsActivity extends BaseActivity{

	/**
	 * Message code for the banner timer; the handler ignores every other code.
	 */
	private final static int PLAY_BANNER = 1 ;
	/** goods image banner **/
	@InjectView(R.id.view_pager)
	ViewPager viewPager;
	@InjectView(R.id.pager_layout)
	View pagerLayout;
	@InjectView(R.id.pager_indicator)
	CirclePageIndicator pagerIndicator;

	@InjectView(R.id.tv_sale_count)
	TextView tvSaleCount;

	@InjectView(R.id.btn_buy)
	Button btnBuy;

	@InjectView(R.id.btn_shop_cart)
	Button btnShopCart;

	@InjectView(R.id.tv_badge)
	TextView tvBadge;

	@InjectView(R.id.tv_top_title)
	TextView tvTopTitle;

	@InjectView(R.id.iv_shopcart)
	ImageView ivShopcart;

	@InjectView(R.id.tv_name)
	TextView tvName;

	@InjectView(R.id.tv_price)
	TextView tvPrice;

	@InjectView(R.id.tv_market_price)
	TextView tvMarketPrice;

	@InjectView(R.id.webview)
	WebView webView;
	@InjectView(R.id.ll_is_can_buy)
	View llIsCanBuy;


	/**
	 * Image entries for the viewer that a banner tap opens; the entry at index i gets the id
	 * String.valueOf(i).
	 */
	private ArrayList<ImageModel.Image> mImageList = new ArrayList<ImageModel.Image> ();
	/**
	 * Raw paths from the product, one per banner page; whether this list is empty also decides
	 * whether the banner timer keeps running.
	 */
	private List<String> mBannerList = new ArrayList<String>() ;
	private List<String> mBannerUrlsList = new ArrayList<String>() ;
	private ProductInfo mProductInfo;
	private EducationBannerImageAdapter mBannerAdapter;
	/**
	 * Set by onPause and cleared by onResume; while it is true, banner ticks still reschedule but
	 * do not move the page.
	 */
	private boolean isPause ;
	/**
	 * Counts banner ticks since the last adapter reset; handleMessage shows the cycle.
	 */
	private int count = 0 ;
	private boolean isCanBuy;
	private int mProductId ;



	/**
	 * Leaves out the isCanBuy extra, so onCreate falls back to true and shows the buy bar. A
	 * negative id makes the new screen close at once.
	 */
	public static void setData(Context context,int productId){
		Intent intent = new Intent(context,GoodsDetailsActivity.class);
		intent.putExtra("productId",productId);
		context.startActivity(intent);
	}
	public static void setData(Context context,int productId,boolean isCanBuy){
		Intent intent = new Intent(context,GoodsDetailsActivity.class);
		intent.putExtra("productId",productId);
		intent.putExtra("isCanBuy",isCanBuy);
		context.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		mProductId = getIntent().getIntExtra("productId", -1);
		isCanBuy = getIntent().getBooleanExtra("isCanBuy", true);
		// Any negative id, including the -1 used when the extra is missing, finishes before a
		// layout is set, so no views are injected and nothing is loaded; zero is accepted.
		if(mProductId < 0){
			finish();
		}else{
			setContentView(R.layout.education_activity_life_service_info);
			// Fills the @InjectView fields; initView has to follow this because it reads those
			// fields.
			ButterKnife.inject(this);
			initView();
		}
	}
	@Override
	protected void initView(){
		showBadge();
		tvTopTitle.setText(R.string.good_info);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) pagerLayout.getLayoutParams();
		// Keeps the banner at a 640:560 width-to-height ratio; a screen width of 1080 gives 1080 *
		// 560 / 640 = 945 pixels.
		lp.height = (int) (MyApplication.screenWidth *  560 / 640.0f);
		pagerLayout.setLayoutParams(lp);
		mBannerAdapter = new EducationBannerImageAdapter(this);
		// The adapter gets these list objects while they are still empty; setValue later clears
		// and refills mBannerList and then notifies the adapter.
		mBannerAdapter.setData(mBannerList, mBannerUrlsList);
		viewPager.setAdapter(mBannerAdapter);
		pagerIndicator.setViewPager(viewPager);
		llIsCanBuy.setVisibility(isCanBuy ? View.VISIBLE : View.GONE);
		// Called last, once the views and adapter are ready, because its callback fills them
		// through setValue.
		getProductInfo();
	}

	private void showBadge(){
		// A null cache shows a badge of 0; otherwise the badge is the number of cached entries,
		// repeats included.
		ArrayList<ProductInfo> cartList = (ArrayList<ProductInfo>) ShopCartModularCacheUtils.getInstance().readCache();
		if(cartList == null){
			cartList = new ArrayList<ProductInfo>();
		}
		tvBadge.setText(cartList.size() + "");
	}
	private void setValue(){
		// Nothing is shown until a product has loaded.
		if(null==mProductInfo){
			return;
		}
		List<ProductInfo> list = ShopCartModularCacheUtils.getInstance().readCache();
		if(list==null){
			list = new ArrayList<ProductInfo>();
		}
		// Any cached entry with the same id disables the cart button and relabels it as already in
		// the cart; the loop does not stop at the first match, which does no harm with repeats.
		for(ProductInfo productInfo : list){
			if(productInfo.id == mProductInfo.id){
				btnShopCart.setEnabled(false);
				btnShopCart.setText("已加入购物车");
			}
		}
		mBannerList.clear();
		mImageList.clear();
		if(!TextUtils.isEmpty(mProductInfo.img)){
			// For an img of "a.jpg,b.jpg" this gives two entries: mImageList gets ids "0" and "1"
			// with paths mapped by ImageUtil.getPath, while mBannerList keeps "a.jpg" and "b.jpg"
			// as given. An empty or null img leaves both lists empty, and the timer started below
			// then stops on its first tick.
			String [] pathList = mProductInfo.img.split(",");
			for(int i = 0 ; i < pathList.length ; i++){
				ImageModel.Image image = new ImageModel.Image();
				image.id = String.valueOf(i);
				image.smallImg = ImageUtil.getPath(pathList[i]);
				image.img = image.smallImg;
				mImageList.add(image);
				mBannerList.add(pathList[i]);
			}
		}
		mBannerAdapter.notifyDataSetChanged();
		// Clearing pending ticks first stops a second call to setValue from running two timers
		// side by side.
		mHandler.removeMessages(PLAY_BANNER);
		mHandler.sendEmptyMessageDelayed(PLAY_BANNER, 3000);
		tvName.setText(mProductInfo.name);
		tvPrice.setText("￥"+mProductInfo.salePrice);
		tvMarketPrice.setText("￥"+mProductInfo.marketPrice);
		// setFlags keeps the existing paint flags and adds strike-through.
		tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //价格的中间一条横线

		tvSaleCount.setText(Html.fromHtml(getResources().getString(R.string.sale_count, mProductInfo.saleCount)));
		WebViewUtil.loadSingleData(this,webView,mProductInfo.intro);
		// Must run after tvPrice is set, since it restyles the text already shown.
		changeTextStyle(tvPrice);
	}
	/**
	 * Enlarges every character after the first by 1.4 times, so "￥99" keeps the currency sign at
	 * normal size and shows "99" larger. The text must have at least one character, which holds
	 * here because setValue always adds the sign first.
	 */
	private void changeTextStyle(TextView tv){
		String text = tv.getText().toString() ;
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
		builder.setSpan(sizeSpan, 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(builder);
	}
	@Override
	public void onNoDoubleClick(View v){
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_shopcart:
			ShopCartActivity.setData(this);
			break;
		case R.id.btn_shop_cart:
			List<ProductInfo> cartList = ShopCartModularCacheUtils.getInstance().readCache();
			if(cartList == null){
				cartList = new ArrayList<ProductInfo>();
			}
			// Without a user detail, or before the product has loaded, the cart is not written.
			// Login opens with request code -1, and the badge is refreshed either way.
			if(mUserService.getUserDetail() == null){
				EducationLoginActivity.setDataForResult(this,-1);
			} else if(mProductInfo != null){
				// Nothing here checks for repeats; a second add is blocked only by the button
				// being disabled, both here and when setValue finds the id already cached.
				cartList.add(mProductInfo);
				ShopCartModularCacheUtils.getInstance().writeCache(cartList);
				ToastUtil.showToast("已成功加入购物车");
				btnShopCart.setEnabled(false);
				// Posts a cart-changed event so that subscribers elsewhere can refresh their view
				// of the cart.
				EducationBus.bus.post(new EducationEvent.ModifyShopCartEvent());
			}
			showBadge();
			break;
		case R.id.btn_buy:
			// Buying sends a one-item list holding only this product, once it has loaded.
			ArrayList<ProductInfo> buyList =new ArrayList<ProductInfo>();
			buyList.add(mProductInfo);
			if(mUserService.getUserDetail() == null){
				EducationLoginActivity.setDataForResult(this,-1);
			} else if(mProductInfo != null){
				PayOrderFromBookActivity.setData(this, buyList);
			}
			break;
		case R.id.iv_banner:
			// The viewer always opens at the first image, whichever banner page is showing, and
			// only after the images have loaded.
			if(!mImageList.isEmpty()){
				EducationImageViewPagerActivity.setData(this, mImageList, 0, false, false);
			}
			break;


		default:
			break;
		}

	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Drops any pending banner tick so the handler does not touch the views after the screen
		// is gone.
		if(mHandler!=null){
			mHandler.removeMessages(PLAY_BANNER);
		}
	}

	/**
	 * Created as the activity is built, so it posts to that thread's looper, and its callback may
	 * update views directly.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case PLAY_BANNER:
				// An empty banner list ends the loop, because no new message is sent.
				if(!mBannerList.isEmpty()){
					if(!isPause){
						// With count starting at 0, ticks one to five advance the page and tick
						// six resets the adapter. count then goes to 0 and is raised to 1 at once,
						// so each later cycle is four advances followed by one reset.
						if(count == 5){
							mBannerAdapter.onDestroy();
							mBannerAdapter.notifyDataSetChanged();
							count = 0 ;
						}else{
							int current = viewPager.getCurrentItem();
							// Wraps round to the first page: with three banners, page 2 goes to 0,
							// and any other page moves up by one.
							if(current == mBannerList.size() -1){
								current =  0 ;
							}else{
								current ++ ;
							}
							// The indicator was bound to viewPager in initView, so moving the
							// indicator moves the pager as well.
							pagerIndicator.setCurrentItem(current);
						}
						count ++ ;
					}
					// Sent again even while paused, so rotation resumes on the first tick after
					// onResume.
					mHandler.sendEmptyMessageDelayed(PLAY_BANNER, 3000);
				}
				break;
			default:
				break;
			}
			// Returning true marks the message as handled.
			return true;
		}
	});

	@Override
	public void onPause(){
		super.onPause();
		isPause = true;
	}

	@Override
	public void onResume(){
		super.onResume();
		isPause = false;
	}

	private void getProductInfo(){
		// When offline, only a toast is shown; no dialog opens and no retry is scheduled.
		if(!MNetWorkUtil.isNetworkConnected(this)){
			ToastUtil.showToast(R.string.network_unavaliable);
			return ;
		}
		mLoadingDialog.show(R.string.loading);
		// The token is looked up for the current account and sent with the product id as a string.
		mBaseApi.getProductInfo(mUserService.getToken(mUserService.getAccount()), String.valueOf(mProductId), new DataCallBack<ProductDetailModel>(){

			@Override
			public void success(ProductDetailModel data, Response response) {
				// Both callbacks dismiss the dialog first, so it closes whatever the result.
				mLoadingDialog.dismiss();
				// A null body does nothing further and leaves the page empty.
				if(data != null){
					if(data.isSuccess()){
						mProductInfo = data.data;
						setValue();
					}else{
						ToastUtil.showToast(data.responseMessage);
						// Only a response flagged as needing a fresh login opens the login screen,
						// with REQUEST_CODE_SETNICK as the request code.
						if(data.isNeedLoginAgain()){
							EducationLoginActivity.setDataForResult(GoodsDetailsActivity.this,EducationLoginActivity.REQUEST_CODE_SETNICK);
						}
					}
				}
			}	

			@Override
			public void failure(RetrofitError error) {
				// A network failure only closes the dialog; no message is shown.
				mLoadingDialog.dismiss();
			}

		});
	}
}
