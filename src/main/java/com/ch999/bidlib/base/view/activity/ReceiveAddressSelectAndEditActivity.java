/*
 * Manages the user's receiving addresses on one screen, switching between a list and an embedded
 * edit fragment. Intent extras read in setUp pick the mode. It can be plain management, or a
 * checkout flow that sends a chosen address over the event bus with action 11008. It can also be
 * an add-only or order-edit flow that returns a result to the caller. loadData fetches the list
 * through DataControl, and its callback stores the list in mAddrList and passes it to the adapter
 * through refreshView. Saves come from the fragment through the delegate method, and deletes go
 * through a confirmation dialog. changeToEditFragment and changeToSelectAddressView each rewire
 * the toolbar buttons, so toolbar behaviour follows whichever of them, or handleTittleBar, ran
 * last.
 */
package com.ch999.bidlib.base.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.View.MDProgressDialog;
import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.utils.BidUiTools;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.ReceiveAddressListViewAdapter;
import com.ch999.bidlib.base.bean.AddressBean;
import com.ch999.bidlib.base.bean.SaveAddressResultBean;
import com.ch999.bidlib.base.request.DataControl;
import com.ch999.bidlib.base.view.fragment.ReceiveAddressEditFragment;
import com.ch999.commonModel.UserReceiveAddressData;
import com.ch999.commonUI.UITools;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.ch999.util.FullScreenUtils;
import com.monkeylu.fastandroid.safe.SafeDialogHandler;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;

import java.util.List;

import okhttp3.Call;

/**
 * Implements the edit fragment's delegate so the fragment's save button calls
 * onAddressEditFragmentSaveBtnClicked here.
 */
public class ReceiveAddressSelectAndEditActivity extends BaseActivity implements View.OnClickListener, ReceiveAddressEditFragment.ReceiveAddressEditFragmentDelegate {
    LinearLayout mEditAddressFragmentContainer;
    RecyclerView mSelectAddressList;
    ReceiveAddressListViewAdapter mSelectAddressListAdapter;
    Button mAddAddressBtn;
    LinearLayout mSelectAddressContainer, mNoInfoTips;
    private boolean isNeedRequest = false;
    ReceiveAddressEditFragment mEditAddressFragment;
    FragmentManager mFragmentManager;
    /**
     * True by default. setUp clears it for the cart flow before the adapter is built with it, and
     * the edit-icon handler sets it back to true. It picks the success toast text, and when false
     * in the checkout flow it makes a save reselect the first entry of mAddressData.
     */
    boolean mEditFlage = true;
    UserReceiveAddressData mAddressData;
    private DataControl mDataControl;
    /**
     * 是否为新增地址，false 时为编辑已有地址
     */
    private boolean mIsAddAddress;
    /**
     * 是否从结算页进入
     */
    private boolean mCartConfirm;
    private boolean isEmpty;
    /**
     * 结算页编辑，判断是否返回更新数据
     */
    boolean isCartEditFlag = false, isOrderEdit = false;
    /**
     * 结算页传入参数只显示新增地址
     */
    boolean isOnlyAddNewAddres = false;
    /**
     * Last list delivered by loadData, indexed by the positions the adapter reports. A delete
     * removes its row in place.
     */
    private List<AddressBean> mAddrList;
    /**
     * Id of the address being edited, or the id to match after a reload. Order-edit and toolbar
     * deletes and the post-save lookup in getAddressCallBack use it.
     */
    private int mSelectStateID;
    /**
     * Set after a save in the checkout flow, so the next list result posts the matching address
     * and finishes.
     */
    private boolean mIsRequestReceiveAddress;
    /**
     * Built from the tapped row in onItemClicked and null until then. setDefaultAddress and the
     * list toolbar action send it as the event object.
     */
    private UserReceiveAddressData.DataBean mSelectedAddressInfo;
    private CustomToolBar mToolbar;
    private AddressBean mAddressBean;
    /**
     * Id highlighted as selected in the adapter. After a checkout delete it is compared against
     * the remaining rows.
     */
    private int mAddressId;
    /**
     * Created lazily in loadData. deleteAddressInfo calls show on it directly, so loadData must
     * have run first, which onCreate ensures.
     */
    private MDProgressDialog mdProgressDialog;
    /**
     * Intent extra keys. Address_EATA carries a parcelable AddressBean that is read only when
     * isEdityAddres is present.
     */
    public static final String Address_EATA = "Address_EATA";
    public static final String isEdityAddres = "isEdityAddres";
    public static final String IS_ONLY_ADD_NEW_ADDRESS = "isOnlyAddNewAddres";
    public static final String ORDER_EDIT_ADDRESS = "orderEditAddress";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_delivery_address_select_and_edit);
        FullScreenUtils.setFullScreenDefault(this, findViewById(R.id.fake_status_bar), true);
        // Must run before setUp, because setUp attaches the adapter to the RecyclerView and posts
        // to the toolbar assigned here.
        findViewById();
        setUp();
        // Only the save path uses this instance; the list, delete and default requests each create
        // their own DataControl.
        mDataControl = new DataControl();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first. Returning here in the cart-edit or order-edit
        // flow reopens the editor with the intent's address, and position -1 makes the toolbar
        // delete use mSelectStateID.
        if (isCartEditFlag || isOrderEdit) {
            mIsAddAddress = false;
            mToolbar.getRightTextView().setVisibility(View.VISIBLE);
            changeToEditFragment(mAddressBean, -1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void findViewById() {
        mEditAddressFragmentContainer = findViewById(R.id.receive_adress_edit_fragment_container);
        mSelectAddressContainer = findViewById(R.id.delivery_adress_select);
        mSelectAddressList = findViewById(R.id.delivery_adress);
        mNoInfoTips = findViewById(R.id.no_info_tips);
        mAddAddressBtn = findViewById(R.id.delivery_adress_add);
        mAddAddressBtn.setOnClickListener(this);
        mToolbar = findViewById(R.id.toolbar);
        handleTittleBar();

    }

    @Override
    public void setUp() {
        isOrderEdit = getIntent().getBooleanExtra(ORDER_EDIT_ADDRESS, false);
        // hasExtra only checks presence, so any value under this key turns on checkout mode.
        if (getIntent().hasExtra("cartConfirmOrderActivity")) {
            mCartConfirm = true;
        } else {
            mCartConfirm = false;
        }
        if (getIntent().hasExtra("mAddressId")) {
            mAddressId = getIntent().getIntExtra("mAddressId", 0);
        } else {
            mAddressId = 0;
        }
        isEmpty = getIntent().hasExtra("empty");

        // The cart extra also turns on checkout mode. Here mAddressId is read as a string and
        // parsed, overriding the int read above. mEditFlage is cleared before the adapter below is
        // created with it.
        if (getIntent().hasExtra("cart")) {
            mCartConfirm = true;
            if (getIntent().hasExtra(isEdityAddres)) {
                isCartEditFlag = true;
            } else {
                isCartEditFlag = false;
            }
            if (getIntent().hasExtra("mAddressId")) {
                mAddressId = Integer.valueOf(getIntent().getStringExtra("mAddressId"));
            }
            mEditFlage = false;
        }
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Added once with an empty Bundle so changeToEditFragment can later write flags into
        // getArguments. From then on the fragment is shown and hidden, not replaced.
        mEditAddressFragment = new ReceiveAddressEditFragment();
        mEditAddressFragment.setArguments(new Bundle());
        mEditAddressFragment.setDelegate(this);
        transaction.add(R.id.receive_adress_edit_fragment_container, mEditAddressFragment);
        transaction.commit();
        Log.d("ReceiveAddres", "setUp: mEditFlage" + mEditFlage);
        mSelectAddressListAdapter = new ReceiveAddressListViewAdapter(mEditFlage,context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mSelectAddressList.setLayoutManager(layoutManager);
        mSelectAddressList.setAdapter(mSelectAddressListAdapter);
        // Highlights the address id passed by the caller, or 0 when none was given.
        mSelectAddressListAdapter.setSelectmAddressId(mAddressId);

        setOnRecyclerViewClicked();


        Intent intent = getIntent();
        // When isEdityAddres is present, Address_EATA must hold an AddressBean, since its id is
        // read at once.
        if (intent.hasExtra(isEdityAddres)) {
            mAddressBean = intent.getParcelableExtra(Address_EATA);
            mSelectStateID = mAddressBean.getId();
        }
        // Posted so the switch to add mode runs on a later main-thread pass, after onCreate
        // returns. Only the presence of the extra opens the editor. Its boolean value goes into
        // isOnlyAddNewAddres, which decides whether save and back finish the activity.
        mToolbar.post(() -> {
            if (getIntent().hasExtra(IS_ONLY_ADD_NEW_ADDRESS)) {
                isOnlyAddNewAddres = getIntent().getBooleanExtra(IS_ONLY_ADD_NEW_ADDRESS, false);
                mToolbar.getRightTextView().setVisibility(View.VISIBLE);
                mIsAddAddress = true;
                changeToEditFragment(null, -1);
            }
        });
    }

    public void setTop(int index) {
        mSelectAddressList.scrollToPosition(index);
    }

    void setOnRecyclerViewClicked() {
        mSelectAddressListAdapter.setClickedListener(new ReceiveAddressListViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClicked(int position) {
                if (!isNeedRequest) {
                    finish();
                }
            }

            @Override
            public void onItemClicked(View view, int position) {
                AddressBean addressBean = mAddrList.get(position);
                mSelectedAddressInfo = new UserReceiveAddressData.DataBean();
                mSelectedAddressInfo.setAddress(addressBean.getAddressDetail());
                mSelectedAddressInfo.setCityid(addressBean.getCityId());
                mSelectedAddressInfo.setCityname(addressBean.getCityName());
                mSelectedAddressInfo.setMobile(addressBean.getPhone());
                mSelectedAddressInfo.setStreet(addressBean.getStreetName());
                mSelectedAddressInfo.setReciver(addressBean.getName());
                mSelectedAddressInfo.setId(addressBean.getId());
                mSelectAddressListAdapter.setSelectmAddressId(addressBean.getId());
                refreshView();
                if (!isCartEditFlag && mCartConfirm) {
                    BusEvent event = new BusEvent();
                    event.setAction(11008);
                    event.setObject(addressBean);
                    BusProvider.getInstance().post(event);
                    finish();
                }

            }

            @Override
            public void onItemElementClicked(View view, int position) {
                int viewId = view.getId();
                // The three delete views share one path. viewId is passed on because only
                // tv_delate_cart triggers the reselection after deletion.
                if (viewId == R.id.delete_item || viewId == R.id.tv_delate || viewId == R.id.tv_delate_cart) {
                    deleteAddressInfo(position, viewId);
                } else if (viewId == R.id.item_address_icon_edit || viewId == R.id.iv_edit) {
                    // Editing an existing row records its id in mSelectStateID, so a later toolbar
                    // delete or checkout lookup targets it.
                    mEditFlage = true;
                    AddressBean bean = mAddrList.get(position);
                    mSelectStateID = bean.getId();
                    mToolbar.getRightTextView().setVisibility(View.VISIBLE);
                    changeToEditFragment(mAddrList.get(position), position);
                }


            }
        });
    }

    /**
     * 删除地址信息
     */
    private void deleteAddressInfo(int position, int viewId) {
        // Shown before the confirmation appears; the cancel button or either request outcome
        // dismisses it.
        mdProgressDialog.show();
        BidCustomMsgDialog.showMsgDialogClickTwo(context, "提示", "是否确认删除该地址？", "删除", "取消", true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // In the order-edit flow, and when this comes from the toolbar with position -1,
                // the address being edited is deleted by mSelectStateID.
                String addressId = isOrderEdit || position < 0 ? mSelectStateID + "" : mAddrList.get(position).getId() + "";
                new DataControl().delAddress(context, addressId, new ResultCallback<String>(context,
                        new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mdProgressDialog.dismiss();
                        BidCustomMsgDialog.showToastDilaog(context, "删除失败！");
                    }

                    @Override
                    public void onSucc(Object obj, String msg, String respCod, int id) {
                        mdProgressDialog.dismiss();
                        BidUiTools.showCustomToast(context, "删除成功");
                        // Order edit hands RESULT_OK back to the caller instead of updating the
                        // list.
                        if (isOrderEdit) {
                                        setResult(RESULT_OK);
                                        finish();
                                        return;
                        }
                        // A delete from the editor's toolbar has no list row to remove, so the
                        // view returns to the list and reloads from the server.
                        if (position < 0) {
                            changeToSelectAddressView();
                            loadData();
                            return;
                        }

                        // Both local copies drop the same position so adapter indexes keep
                        // matching mAddrList.
                        if (mAddressData != null && mAddressData.getData() != null) {
                            mAddressData.getData().remove(position);
                        }
                        mAddrList.remove(position);
                        // Only the checkout delete button recomputes the selection. isSelectDelete
                        // ends up true when the selected mAddressId is still in the list, and
                        // setListId and defaultAdd keep the last default row found. Example: ids
                        // 5, 7, 9 with 7 selected and no default. Deleting position 1 leaves 5, 9;
                        // position 1 differs from the size 2, so 9 becomes selected and is posted.
                        if (viewId == R.id.tv_delate_cart) {
                            int setListId = 0;
                            boolean isSelectDelete = false;
                            AddressBean defaultAdd = null;
                            for (AddressBean addressBean : mAddrList) {
                                if (addressBean.getId() == mAddressId) {
                                    isSelectDelete = true;
                                }
                                if (addressBean.isIsDefault()) {
                                    setListId = addressBean.getId();
                                    defaultAdd = addressBean;
                                }
                            }
                            if (!isSelectDelete) {
                                if (setListId != 0) {
                                    mSelectAddressListAdapter.setSelectmAddressId(setListId);
                                } else {
                                    // The deleted row has already been removed, so position equal
                                    // to the new size means the last item was deleted, and
                                    // selection wraps to the first item. If the list is now empty,
                                    // nothing is selected.
                                    if (mAddrList.isEmpty()) {
                                        defaultAdd = null;
                                    } else if (position == mAddrList.size()) {
                                        defaultAdd = mAddrList.get(0);
                                        mSelectAddressListAdapter.setSelectmAddressId(mAddrList.get(0).getId());
                                    } else {
                                        defaultAdd = mAddrList.get(position);
                                        mSelectAddressListAdapter.setSelectmAddressId(mAddrList.get(position).getId());
                                    }
                                }
                            }
                            mdProgressDialog.dismiss();

                            BusEvent event = new BusEvent();
                            event.setAction(11008);
                            // The event is posted whenever defaultAdd is set, even if the selected
                            // address survived. It is skipped only when nothing is left to select.
                            if (defaultAdd != null) {
                                event.setObject(defaultAdd);
                                BusProvider.getInstance().post(event);
                            }

                        }

                        // Non-checkout deletes reach here directly and just redraw the list with
                        // the row removed.
                        changeToSelectAddressView();
                        refreshView();
                    }
                });
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mdProgressDialog.dismiss();
            }
        });

    }

    @Override
    public void loadData() {
        // Created on first use; later reloads reuse the same dialog.
        if (mdProgressDialog == null) {
            mdProgressDialog = new MDProgressDialog(this);
        }
        SafeDialogHandler.INSTANCE.safeShowDailog(mdProgressDialog);
        // The callback below both fills the list and, after a checkout save, closes the screen.
        new DataControl().getAddress(context, getAddressCallBack());
    }

    private ResultCallback<List<AddressBean>> getAddressCallBack() {
        return new ResultCallback<List<AddressBean>>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                UITools.showMsg(context, e.getMessage());
                SafeDialogHandler.INSTANCE.safeDismissDialog(mdProgressDialog);
            }


            // Cached and network results are handled the same way, so any cached list delivered
            // here is shown just as a fresh one would be.
            @Override
            public void onCache(Object obj, int id) {
                super.onCache(obj, id);
                mAddrList = (List<AddressBean>) obj;
                // After a checkout save, the reloaded list is scanned for mSelectStateID. The
                // match is sent with action 11008, then finish is called; the loop continues and
                // refreshView still updates the adapter.
                if (mCartConfirm && mIsRequestReceiveAddress) {
                    for (AddressBean addressBean : mAddrList) {
                        if (addressBean.getId() == mSelectStateID) {
                            BusEvent event = new BusEvent();
                            event.setAction(11008);
                            event.setObject(addressBean);
                            BusProvider.getInstance().post(event);
                            finish();
                        }
                    }
                }

                refreshView();
                SafeDialogHandler.INSTANCE.safeDismissDialog(mdProgressDialog);
            }


            @Override
            public void onSucc(Object obj, String msg, String respCod, int id) {
                // Same handling as onCache, applied to the server response.
                mAddrList = (List<AddressBean>) obj;
                if (mCartConfirm && mIsRequestReceiveAddress) {
                    for (AddressBean addressBean : mAddrList) {
                        if (addressBean.getId() == mSelectStateID) {
                            BusEvent event = new BusEvent();
                            event.setAction(11008);
                            event.setObject(addressBean);
                            BusProvider.getInstance().post(event);
                            finish();
                        }
                    }
                }

                refreshView();
                SafeDialogHandler.INSTANCE.safeDismissDialog(mdProgressDialog);

            }


        };
    }


    @Override
    public void refreshView() {
        mSelectAddressListAdapter.setAddressList(mAddrList);
    }

    /**
     * Sends the id to setOrCancelDefault. On success it broadcasts mSelectedAddressInfo with
     * action 11008 and reloads the list.
     */
    private void setDefaultAddress(final int addressId) {
        new DataControl().setOrCancelDefault(context, String.valueOf(addressId), new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                BidCustomMsgDialog.showToastDilaog(context, e.getMessage());
            }

            @Override
            public void onSucc(Object obj, String msg, String respCod, int id) {
                BusEvent event = new BusEvent();
                event.setAction(11008);
                event.setObject(mSelectedAddressInfo);
                BusProvider.getInstance().post(event);
                loadData();
            }
        });
    }

    /**
     * Called by the edit fragment on save. The form fields and addressId are forwarded to
     * addOrEditAddress, and the progress dialog is created here if loadData has not made it.
     */
    @Override
    public void onAddressEditFragmentSaveBtnClicked(String name, String phoneNum, int province_code, String provinceName,
                                                    String addressDetail, int cityCode, String cityName
            , boolean isDefault, int addressId, int sourceType) {
        if (mdProgressDialog == null) {
            mdProgressDialog = new MDProgressDialog(this);
        }
        mdProgressDialog.show();
        mDataControl.addOrEditAddress(context, name, phoneNum, province_code, provinceName,
                addressDetail, cityCode, cityName, isDefault, addressId,
                new ResultCallback<SaveAddressResultBean>(context, new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mdProgressDialog.dismiss();
                        BidCustomMsgDialog.showMsgDialogClickOne(context, e.getMessage(), false);
                    }

                    @Override
                    public void onSucc(Object obj, String msg, String respCod, int id) {
                        BidUiTools.showCustomToast(context, mEditFlage?"修改成功":"保存成功");
                        // Add-only and order-edit callers get RESULT_OK. The addressId extra is
                        // included when the response parses to SaveAddressResultBean, and the
                        // activity closes without reloading.
                        if (isOnlyAddNewAddres || isOrderEdit) {
                            Intent mIntent = new Intent();
                            if (obj instanceof SaveAddressResultBean) {
                                SaveAddressResultBean resultBean = (SaveAddressResultBean) obj;
                                mIntent.putExtra("addressId", resultBean.getAddressId());
                            }
                            setResult(RESULT_OK, mIntent);
                            finish();
                            return;
                        }
                        // In checkout, mIsRequestReceiveAddress makes the loadData below post the
                        // address whose id is mSelectStateID and then finish. When mEditFlage is
                        // false, that id is first replaced by the first entry of mAddressData if
                        // it has any.
                        if (mCartConfirm) {

                            if (!mEditFlage) {
                                if (mAddressData != null) {
                                    if (mAddressData.getData() != null) {
                                        if (mAddressData.getData().size() > 0) {
                                            mSelectStateID = mAddressData.getData().get(0).getId();
                                        }

                                    }

                                }
                            }
                            mIsRequestReceiveAddress = true;
                            changeToSelectAddressView();
                            mdProgressDialog.dismiss();
                        } else {
                            mdProgressDialog.dismiss();
                            changeToSelectAddressView();
                            refreshView();

                        }
                        // Both non-returning branches reload so the list includes the saved
                        // address.
                        loadData();

                    }
                });
    }


    /**
     * Returns the first entry whose isdefault equals 1, or null if there is none. mAddressData and
     * its data list must be non-null before this is called.
     */
    UserReceiveAddressData.DataBean getDefaultAddressInfo() {
        UserReceiveAddressData.DataBean dataBean = null;
        for (int i = 0; i < mAddressData.getData().size(); i++) {
            if (mAddressData.getData().get(i).getIsdefault() == 1) {
                dataBean = mAddressData.getData().get(i);
                return dataBean;
            }
        }
        return dataBean;
    }


    @Override
    public void onClick(View v) {
        // The add button opens an empty editor in add mode, which blanks the delete text.
        if (v.getId() == R.id.delivery_adress_add) {
            mToolbar.getRightTextView().setVisibility(View.VISIBLE);
            mIsAddAddress = true;
            changeToEditFragment(null, -1);
        }
    }

    /**
     * A null addressBean means a new address: detail_address_modify is written false and the right
     * toolbar text is blank. position is captured by the delete lambda below. With -1,
     * deleteAddressInfo deletes by mSelectStateID and reloads instead of removing a row.
     */
    public void changeToEditFragment(AddressBean addressBean, int position) {
        mEditAddressFragment.setEditAddressInfo(addressBean);
        mEditAddressFragment.getArguments().putBoolean("detail_address_modify", addressBean != null);
        mFragmentManager.beginTransaction().show(mEditAddressFragment).commit();
        mEditAddressFragmentContainer.setVisibility(View.VISIBLE);
        mToolbar.getRightTextView().setText(mIsAddAddress ? "" : "删除");
        mToolbar.getCenterTextView().setText("编辑收货地址");
        // Replaces the earlier back listener. Add-only and order-edit flows have no list to return
        // to, so back closes the activity; otherwise it returns to the list and hides the
        // keyboard.
        mToolbar.getLeftImageButton().setOnClickListener(v -> {
            if (mEditAddressFragmentContainer.getVisibility() == View.VISIBLE) {
                if (isOnlyAddNewAddres || isOrderEdit) {
                    finish();
                } else {
                    changeToSelectAddressView();
                    mEditAddressFragment.hintKbTwo();
                }
            } else {
                finish();
            }
        });
        // In add mode the right text is empty and clicks on it do nothing.
        mToolbar.getRightTextView().setOnClickListener(v -> {
            if (!mIsAddAddress) {
                deleteAddressInfo(position, -1);
            }
        });
    }

    /**
     * Reverses changeToEditFragment: hides and resets the fragment, restores the list title and
     * hides the right text.
     */
    public void changeToSelectAddressView() {
        mFragmentManager.beginTransaction().hide(mEditAddressFragment).commit();
        mEditAddressFragmentContainer.setVisibility(View.GONE);
        mEditAddressFragment.reset();
        mToolbar.getCenterTextView().setText("收货地址管理");
        mToolbar.getRightTextView().setVisibility(View.GONE);
        mToolbar.getLeftImageButton().setOnClickListener(v -> {
            if (mEditAddressFragmentContainer.getVisibility() == View.VISIBLE) {
                mToolbar.getRightTextView().setVisibility(View.GONE);
                changeToSelectAddressView();
            } else {
                finish();
            }
        });
        // Sends the current mSelectedAddressInfo, which stays null if no row was tapped, with
        // action 11008, then closes. setDefaultAddress runs first only when isNeedRequest is set.
        mToolbar.getRightTextView().setOnClickListener(v -> {
            if (isNeedRequest) {
                setDefaultAddress(1);
            }
            BusEvent event = new BusEvent();
            event.setAction(11008);
            event.setObject(mSelectedAddressInfo);
            BusProvider.getInstance().post(event);
            finish();
        });
    }


    /**
     * Sets the toolbar state used until the first view switch. It is called from findViewById
     * after mEditAddressFragmentContainer is assigned, and the back listener reads that container.
     */
    void handleTittleBar() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("收货地址管理");
        mToolbar.getRightTextView().setVisibility(View.GONE);
        mToolbar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbar.getLeftImageButton().setOnClickListener(v -> {
            if (mEditAddressFragmentContainer.getVisibility() == View.VISIBLE) {
                changeToSelectAddressView();
            } else {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the edit view's toolbar back rules, without hiding the
        // keyboard, and is consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mEditAddressFragmentContainer.getVisibility() == View.VISIBLE) {
                if (isOnlyAddNewAddres || isOrderEdit) {
                    finish();
                } else {
                    changeToSelectAddressView();
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
