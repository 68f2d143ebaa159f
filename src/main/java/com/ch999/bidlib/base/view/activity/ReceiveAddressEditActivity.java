/*
 * Edit screen for a delivery address: the user fills in name, phone, region, street and detail
 * address, and saves it through ReceiveAddressEditPresenter, whose results come back through the
 * IReceiveAddressEditView callbacks. setUp asks the presenter for the stored address, and
 * setEditAddressInfo then either fills the form or blanks it and looks up a street from fixed
 * coordinates. Typing in the address field requests suggestions for the current mCityId, and
 * picking a suggestion, a map point or a contact writes into the same shared fields. Those fields
 * (mCityId, door_street, door_street_id, mLat/mLng, mSelAddr) are what saveSubmit sends, so every
 * input path must keep them in step.
 */
package com.ch999.bidlib.base.view.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ch999.View.MDProgressDialog;
import com.ch999.baseres.BaseActivity;
import com.ch999.baseres.permission.JiujiRxPermissions;
import com.ch999.bidbase.activity.MapSearchActivity;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidbase.utils.ContactsUtil;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidbase.view.SelectCityView;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.DetailAddressHintAdapter;
import com.ch999.bidlib.base.adapter.LIstViewDialogAdapter;
import com.ch999.bidlib.base.bean.AddrData;
import com.ch999.bidlib.base.bean.AddressBean;
import com.ch999.bidlib.base.bean.BidAddressBean;
import com.ch999.bidlib.base.bean.StreetData;
import com.ch999.bidlib.base.bean.StreetDataForLoc;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.ReceiveAddressEditPresenter;
import com.ch999.commonModel.CitySelData;
import com.ch999.commonUI.MDCoustomDialog;
import com.ch999.commonUI.UITools;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.ch999.util.SoftKeyboardHelper;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the view side of the presenter contract: each xxxSucc method is a callback the presenter
 * invokes after a request started here, and showToastDilaog is its error path.
 */
public class ReceiveAddressEditActivity extends BaseActivity implements
        View.OnClickListener, BidMainContract.IReceiveAddressEditView {

    private View mView;
    private EditText user_name;
    private EditText user_phone;
    private AutoCompleteTextView user_address;
    private TextView user_area;
    private String door_addr;
    private String door_number;
    private String door_street;
    private int door_street_id;
    /**
     * name and house_number hold the area text and detail text from the last fill (map result or
     * stored address); saveSubmit resets both to null after each attempt.
     */
    private String mName, mMobile, name, house_number;// 姓名，手机号码，地址，房屋编号
    private RelativeLayout relate_check;
    private RelativeLayout relate_street;
    private LIstViewDialogAdapter lIstViewDialogAdapter;
    private MDCoustomDialog mDialog;
    private String[] mPhone;
    private TextView mStreet;
    private ImageView right;
    private String mLng;
    private String mLat;
    private Button mBtnSave;
    private LinearLayout mPerson;
    /**
     * True while the detail-address field has focus; the keyboard observer uses it to hide the
     * contact block only when that field is being typed into.
     */
    private boolean isFocus = false;
    private RecyclerView mStreetContent;
    private LinearLayout mLLSelectContact, mStreetArea;
    private ArrayList<CitySelData> mCitySelDatas;
    private String mCityName;
    private List<StreetData> dataList;
    private MDProgressDialog mdProgressDialog;
    private ReceiveAddressEditPresenter presenter;
    private CustomToolBar customTool;
    /**
     * Position of the current street in the picker list, including the auto-match entry at index
     * 0; it keeps its old value when no name matches.
     */
    private int mCurrentIndex = 0;
    private String mAddress;
    private List<String> phoneList = new ArrayList<>();
    private List<String> mPhoneList = new ArrayList<>();
    private OptionsPickerView mOptionsPickerView;
    /**
     * Result of the last onSaveAddress validation; saveSubmit posts only when it is true.
     */
    private boolean isTrue = false;
    /**
     * While true, suggestion results arriving in requesyAddr are dropped; resetTips and map picks
     * set it, deletions or clearing the field reset it.
     */
    private boolean isSeleted = false;
    private ScrollView mContent;
    /**
     * Zero means no region chosen yet; the street button refuses to open until a region or lookup
     * sets it.
     */
    private int mCityId = 0;
    /**
     * Id of the stored address being edited, or zero for a new one; it is only set non-zero
     * together with a non-null mEditAddressInfo.
     */
    private int mAddrrId = 0;
    private ImageView mIvNameCancel, mIvPhoneCancel, mIvAddrCancel;
    private boolean isMapSelected = false;
    private BidAddressBean mEditAddressInfo = null;
    /**
     * Coordinates of the last chosen suggestion or map point; the delayed street lookup after each
     * text change runs only while this is non-null.
     */
    private AddrData mSelAddr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter must exist before setUp, because setUp ends by calling
        // presenter.getAddress.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_new_address);
        presenter = new ReceiveAddressEditPresenter(context, this);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        customTool = (CustomToolBar) findViewById(R.id.bid_activity_newaddress_customTool);
        user_name = (EditText) findViewById(R.id.user_name);
        user_phone = (EditText) findViewById(R.id.user_phone);
        mLLSelectContact = (LinearLayout) findViewById(R.id.layout_select_contact);
        mPerson = (LinearLayout) findViewById(R.id.person);
        user_address = (AutoCompleteTextView) findViewById(R.id.user_address);
        mContent = (ScrollView) findViewById(R.id.activity_new_address_area);
        user_area = (TextView) findViewById(R.id.user_area);
        mStreetContent = (RecyclerView) findViewById(R.id.street_content);
        mStreetArea = (LinearLayout) findViewById(R.id.street_area);
        mStreet = (TextView) findViewById(R.id.user_street);
        relate_check = (RelativeLayout) findViewById(R.id.relate_check);
        relate_street = (RelativeLayout) findViewById(R.id.relate_street);
        right = (ImageView) findViewById(R.id.right);
        mIvNameCancel = (ImageView) findViewById(R.id.iv_cancle_name);
        mIvPhoneCancel = (ImageView) findViewById(R.id.iv_cancle_phone);
        mIvAddrCancel = (ImageView) findViewById(R.id.iv_cancle_addr);
    }


    @Override
    public void setUp() {
        // Saving is triggered from the toolbar's right text, not from mBtnSave.
        customTool.getRightTextView().setOnClickListener(v -> saveSubmit());
        mIvAddrCancel.setOnClickListener(this);
        mIvNameCancel.setOnClickListener(this);
        mIvPhoneCancel.setOnClickListener(this);
        findViewById(R.id.right).setOnClickListener(this);
        initEditWatcher(user_name, mIvNameCancel);
        initEditWatcher(user_phone, mIvPhoneCancel);
        initEditWatcher(user_address, mIvAddrCancel);
        initViewTouchListener(user_name);
        initViewTouchListener(user_phone);
        initViewTouchListener(user_area);
        initViewTouchListener(mStreet);
        initAddrWatcher();
        user_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        mLLSelectContact.setOnClickListener(this);
        relate_check.setOnClickListener(this);
        right.setOnClickListener(this);
        relate_street.setOnClickListener(this);
        // Only the address field updates isFocus, so the keyboard rule below reacts to that field
        // alone.
        user_address.setOnFocusChangeListener((v, hasFocus) -> isFocus = hasFocus);

        new SoftKeyboardHelper().observeSoftKeyboard(this, (keyboardHeight, isVisible) -> {
            // Hiding mPerson while typing the address leaves room for the suggestion list under
            // the field.
            if (isVisible && isFocus) {
                mPerson.setVisibility(View.GONE);
            } else {
                mPerson.setVisibility(View.VISIBLE);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mStreetContent.setLayoutManager(linearLayoutManager);
        // Starts the load of the stored address; the answer arrives in getAddressSucc and drives
        // the initial form state.
        presenter.getAddress();
    }

    @Override
    public void getAddressSucc(BidAddressBean data) {
        Logs.Debug("testAddress:" + data.toString());
        // Hands the presenter's result to setEditAddressInfo, which treats a null value as "new
        // address".
        setEditAddressInfo(data);
    }

    private void initViewTouchListener(View v) {
        // Touching any other input collapses the suggestion list so it does not cover that field.
        v.setOnTouchListener((view, motionEvent) -> {
            mStreetContent.setVisibility(View.GONE);
            //隐藏地址提示框，复原原始大小
            mStreetArea.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0));
            // Returning false leaves the touch unconsumed, so focus and click handling still run
            // on the touched view.
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOptionsPickerView != null && mOptionsPickerView.isShowing()) {
            // Dismisses the street picker without animation so its window does not outlive the
            // activity.
            mOptionsPickerView.dismissImmediately();
        }
    }

    private void initEditWatcher(EditText editText, ImageView clear) {
        // The clear icon is shown only when the field both has focus and contains text; losing
        // focus always hides it.
        editText.setOnFocusChangeListener((view, b) -> {
            if (b && !Tools.isEmpty(editText.getText().toString())) {
                clear.setVisibility(View.VISIBLE);
            } else {
                clear.setVisibility(View.GONE);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing shows the clear icon only for the focused field, so programmatic setText
                // on an unfocused field leaves it hidden.
                if (!TextUtils.isEmpty(charSequence.toString()) && editText.isFocused()) {
                    clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field hides the icon regardless of focus.
                if (TextUtils.isEmpty(editable.toString())) {
                    clear.setVisibility(View.GONE);
                }
            }
        });
    }


    private void getStreetFromAddr(AddrData addrData, boolean isFix) {
        if (addrData == null) {
            return;
        }
        // isFix is passed through to the presenter and returned in requestStreetSucc, where true
        // also fills the address fields via autoInfo.
        presenter.reqeustStreet(addrData,isFix);
    }

    private void autoInfo(StreetDataForLoc streetData) {
        // The region name is the part of the full address before the city name plus the city name;
        // for address "PQ-cityR-street" with city "Q-city" this gives "PQ-city". split treats the
        // city name as a regular expression.
        mCityName = streetData.getAddress().split(streetData.getCityName())[0] + streetData.getCityName();
        mCityId = streetData.getCityId();
        user_address.setText(streetData.getFormatted_addresses());
        user_area.setText(mCityName);
        // house_number is taken from the field after setText, so it matches exactly what is
        // displayed.
        house_number = user_address.getText().toString().trim();
        mStreet.setText(streetData.getStreetName());
        door_street = streetData.getStreetName();
    }

    private void getAddressInfo(String encrypt_id) {
        // The reply arrives in getOneAddressSUcc, which copies a non-zero latitude into
        // mEditAddressInfo for the map button.
        presenter.getOneAddress(encrypt_id);
    }

    @Override
    public void getOneAddressSUcc(AddressBean one) {
        if (one.getLatitude() != 0 && one.getLatitude() != 0) {
            mEditAddressInfo.setLatitude(one.getLatitude() + "");
        }
    }

    @Override
    public void requesyAddr(List<AddrData> data, String inputStr) {
        //判断是否再次触发点击
        if (isSeleted) return;
        mStreetContent.setVisibility(View.VISIBLE);
        DetailAddressHintAdapter adapter = new DetailAddressHintAdapter(context, data, inputStr);
        mStreetContent.setAdapter(adapter);
        // The listener keeps the same list the adapter shows, so positions map one to one.
        adapter.setOnItemClickListener(new AddrClickLinstener(data));
        //改变控件高度
        if (data.size() >= 5) {
            mStreetArea.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, UITools.dip2px(context, 60) * 5));
        } else {
            mStreetArea.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, UITools.dip2px(context, 60) * data.size()));
        }
    }


    private void getAddrTips(String inputStr) {

        // Suggestions are scoped to the current mCityId; with zero no region is chosen yet.
        presenter.reqeustAddr(mCityId, inputStr);
    }

    //地址搜索选择监听器
    private class AddrClickLinstener implements DetailAddressHintAdapter.OnItemClickListener {

        List<AddrData> addrData;

        public AddrClickLinstener(List<AddrData> addrData) {
            this.addrData = addrData;
        }

        @Override
        public void onClick(int position) {
            // The suggestion's address and title are joined and any "[]" removed; then the region
            // text shown in user_area, with spaces dropped, is cut out so the detail field does
            // not repeat the region.
            String address = (addrData.get(position).getAddress() + addrData.get(position).getTitle()).replace("[]", "");
            address=address.replace(user_area.getText().toString().replace(" ",""),"");
            user_address.setText((address));
            // Moves the cursor to the end so further typing appends to the chosen text.
            user_address.setSelection(user_address.getText().length());
            mLat = String.valueOf(addrData.get(position).getLatitude());
            mLng = String.valueOf(addrData.get(position).getLongitude());
            // Storing the choice lets both the direct lookup below and the delayed lookup in
            // afterTextChanged resolve its street.
            mSelAddr = addrData.get(position);
            getStreetFromAddr(mSelAddr,false);
            // Must run after setText: the text change posts a suggestion request 20ms later, and
            // resetTips sets isSeleted so that request's results are ignored.
            resetTips();
        }
    }

    @Override
    public void onClick(View v) {
        // This first check is a separate if, so the chain below still runs for the same click; it
        // matches only relate_check and does nothing else.
        if (v.getId() == R.id.relate_check) {
            showCitySelectDialog();
        }
        if (v.getId() == R.id.layout_select_contact) {
            JiujiRxPermissions permissions = new JiujiRxPermissions(this);
            // The contact picker opens only when the permission request succeeds; otherwise a
            // service dialog is shown.
            permissions.request(4098, (integer, permissions1) -> {
                if (integer) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // Request code 4 is matched in onActivityResult to read the picked contact's
                    // phones and name.
                    startActivityForResult(intent, 4);
                } else {
                    UITools.showServiceDialog(context, 16789505);
                }
            });
        } else if (v.getId() == R.id.relate_street) {
            // Streets are listed per region, so a region has to be set first.
            if (mCityId == 0) {
                UITools.showMsg(context, "请您先选择所在地区");
                return;
            }
            presenter.reqeustAllStreet(mCityId);
        } else if (v.getId() == R.id.iv_cancle_addr) {
            user_address.setText("");
        } else if (v.getId() == R.id.iv_cancle_name) {
            user_name.setText("");
        } else if (v.getId() == R.id.iv_cancle_phone) {
            user_phone.setText("");
        } else if (v.getId() == R.id.right) {
            // The suggestion list is collapsed before leaving for the map screen.
            mStreetContent.setVisibility(View.GONE);
            //隐藏地址提示框，复原原始大小
            mStreetArea.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0));


            Intent intent;
            // A non-zero mAddrrId implies mEditAddressInfo was set in updateBaseInfo, so the
            // coordinate reads below have an object to read from.
            if (mAddrrId != 0) {
                intent = new Intent(context, MapSearchActivity.class);
                if (!TextUtils.isEmpty(mEditAddressInfo.getLatitude()) && !TextUtils.isEmpty(mEditAddressInfo.getLongitude())) {
                    // Coordinates go as "latitude:longitude" in one extra, together with the
                    // address id; without both coordinates the map gets addid -1 as for a new
                    // address.
                    intent.putExtra("latlng",
                            mEditAddressInfo.getLatitude() + ":" + mEditAddressInfo.getLongitude());
                    intent.putExtra("addid", mAddrrId);
                } else {
                    intent.putExtra("addid", -1);
                }
                // Request code 1 is handled in onActivityResult, where result codes 101, 202 and
                // 303 carry the chosen point.
                startActivityForResult(intent, 1);
            } else {
                intent = new Intent(context, MapSearchActivity.class);
                intent.putExtra("addid", -1);
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public void showToastDilaog(String msg) {
        // Any progress dialog is closed first so the error message is not hidden behind it.
        if (mdProgressDialog != null && mdProgressDialog.isShowing()) {
            mdProgressDialog.dismiss();
        }
        BidCustomMsgDialog.showToastDilaog(context, msg);
    }

    @Override
    public void reqeustAllStreetSucc(List<StreetData> list) {
        // Keeps the list for showStreetDialog, which prepends the auto-match entry and maps picker
        // positions back to ids.
        dataList = list;
        showStreetDialog();
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may yield null, so the hide call is guarded.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void showStreetDialog() {
        StreetData streetData = new StreetData();
        // A pseudo-street with id 999999 and name "自动匹配" is inserted at index 0; the same id is
        // used elsewhere to mean "let the server match the street".
        streetData.setId(999999);
        streetData.setName("自动匹配");
        dataList.add(0, streetData);
        // Builds the display names on an io thread and delivers them on the main thread, where
        // showOptionPicker builds the picker.
        Observable.create((Observable.OnSubscribe<List<String>>) subscriber -> {
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                strings.add(dataList.get(i).getName());
                // Looks for the street currently shown in the list so the picker opens on it and
                // door_street_id matches it; with no match both keep their previous values.
                if (!TextUtils.isEmpty(mStreet.getText().toString())) {
                    if (mStreet.getText().toString().equals(dataList.get(i).getName())) {
                        mCurrentIndex = i;
                        door_street_id = dataList.get(i).getId();
                    }
                }
            }
            if (strings.size() > 0) {
                subscriber.onNext(strings);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new Throwable("没有检测到街道信息"));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOptionPicker, throwable -> {

                });
    }

    private void showOptionPicker(List<String> strings) {
        // The result can arrive after the activity has ended, so nothing is built then.
        if (!isAlive()) {
            return;
        }
        // Closes the soft keyboard so it does not cover the bottom picker.
        hintKbTwo();
        //条件选择器初始化，自定义布局
        mOptionsPickerView = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            // options1 indexes dataList directly because the picker strings were built from it in
            // the same order, index 0 being auto-match.
            door_street = dataList.get(options1).getName();
            door_street_id = dataList.get(options1).getId();
            mStreet.setText(door_street);
        }).setLayoutRes(R.layout.cart_select_street_layout, v -> {
            TextView tv_ok = (TextView) v.findViewById(R.id.tv_ok);
            TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
            tv_ok.setOnClickListener(v1 -> {
                //返回的分别是三个级别的选中位置
                mOptionsPickerView.returnData();
                mOptionsPickerView.dismiss();
            });
            tv_cancle.setOnClickListener(view -> mOptionsPickerView.dismiss());
        })
                .setTitleBgColor(Color.WHITE)
                .setDividerColor(Color.WHITE)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorCenter(getResources().getColor(R.color.dark))
                .setTextColorOut(getResources().getColor(R.color.es_gr4))
                .setBgColor(Color.WHITE)
                .setCyclic(false, false, false)
                .setContentTextSize(16)
                .isRestoreItem(true)
                .build();
        mOptionsPickerView.setPicker(strings);
        //设置默认选中项
        mOptionsPickerView.setSelectOptions(mCurrentIndex);
        mOptionsPickerView.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing mSelAddr stops a pending delayed street lookup; onActivityResult runs after
        // this and can set it again from a map pick.
        mSelAddr = null;
    }


    @Override
    public void requestAllCitySucc(List<CitySelData> list) {
        // The presenter's list is cast, so it must be an ArrayList instance.
        mCitySelDatas = (ArrayList<CitySelData>) list;
        if (mCitySelDatas != null && mCitySelDatas.size() != 0) {
            MDCoustomDialog mdCoustomDialog = new MDCoustomDialog(context);
            SelectCityView selectCityView = new SelectCityView(context, null, mCitySelDatas, mCityId, false, false);
            selectCityView.setTitle("地区选择");
            selectCityView.setBackgroundResource(R.drawable.bid_bg_bottom_dialog_corner);
            selectCityView.setSucessListener(new SelectCityView.EventListener() {
                @Override
                public void selectSuccess(String result, String event) {
                    String oldCityName = user_area.getText().toString();
                    // All colons are removed from the picker result, so "A:B:C" shows as "ABC".
                    String cityName = result.replace(":", "");
                    user_area.setText(cityName);
                    // When the region changes, the street is reset to auto-match with id 999999,
                    // since a street from the old region would not belong to the new one.
                    if (!oldCityName.equals(cityName)) {
                        door_street = "";
                        door_street_id = 999999;
                        //切换地址后街道清空
                        mStreet.setText("自动匹配");
                    }
                    try {
                        // The city id is the third colon-separated field of event, e.g. "x:y:42"
                        // gives 42; if parsing fails the previous mCityId stays.
                        mCityId = Integer.parseInt(event.split(":")[2]);
                    } catch (Exception e) {
                    }

                    mdCoustomDialog.dismiss();
                }

                @Override
                public void closeCick() {
                    mdCoustomDialog.dismiss();
                }
            });
            mdCoustomDialog.setCustomView(selectCityView);
            mdCoustomDialog.setBackgroundColor(0);
            mdCoustomDialog.create();
            mdCoustomDialog.show();
        } else {
            BidCustomMsgDialog.showToastWithDilaog(context, "获取地区信息失败");
        }
    }

    //显示省市区选择框
    private void showCitySelectDialog() {
        presenter.reqeustAllCity();
    }

    // 保存地址到服务器
    public void saveSubmit() {
        // onSaveAddress reads all fields and sets isTrue; it must run first because everything
        // below uses its values.
        onSaveAddress();
        hintKbTwo();
        if(!TextUtils.isEmpty(mCityName)){
            door_addr = mCityName;
        }
        if (!Tools.isEmpty(door_addr)) {
            door_addr = door_addr + door_street + door_number;
        } else {
            door_addr = door_number + door_street;
        }

        // onSaveAddress assigns door_number before any check, so it is non-null here even when
        // validation failed.
        door_number = door_number.replaceAll("\\n", "");

        if (isTrue) {
            String location = mLng + "," + mLat;
            // Both coordinates are empty strings, so no location is sent instead of a bare comma.
            // If the coordinates were never set, no location is sent either.
            if (location.equals(",") || mLng == null || mLat == null) {
                location = "";
            }
            if (mdProgressDialog == null) {
                mdProgressDialog = new MDProgressDialog(this);
            }
            // The address is posted as new detail text, street name and id, city id and location;
            // mAddrrId zero marks a new address, otherwise the stored one is updated. The reply
            // arrives in postAddressSucc.
            presenter.postAddress(mName, mMobile, door_street, door_street_id, door_number, false, mAddrrId, mCityId, location);
        }
        // Both fields are reset after every attempt, valid or not.
        name = null;
        house_number = null;
    }

    @Override
    public void postAddressSucc(BidAddressBean bidAddressBean) {
        if (mdProgressDialog != null && mdProgressDialog.isShowing()) {
            mdProgressDialog.dismiss();
        }
        BidToastUtils.shortToast(context, "保存成功");
        // Closing the screen returns to whoever opened it once the server accepted the address.
        finish();
    }

    private void onSaveAddress() {
        // All inputs are trimmed, so whitespace-only entries count as empty.
        mName = user_name.getText().toString().trim();
        mMobile = user_phone.getText().toString().trim();
        door_number = user_address.getText().toString().trim();
        door_addr = user_area.getText().toString().trim();
        //-----------------收货地址的判空---------------
        if (mName.equals("")) {
            BidCustomMsgDialog.showToastDilaog(context, "请填写收货人姓名");
            isTrue = false;
            return;
        } else if (mName.length() > 15) {
            BidCustomMsgDialog.showToastDilaog(context, "收货人姓名应在1~15字以内！");
            isTrue = false;
            return;
        }
        if (mMobile.equals("")) {
            BidCustomMsgDialog.showToastDilaog(context, "请填写手机号码！");
            isTrue = false;
            return;
        } else if (!Tools.isMobile(mMobile)) {
            BidCustomMsgDialog.showToastDilaog(context, "请填写正确的手机号码！");
            isTrue = false;
            return;
        }
        if (Tools.isEmpty(door_number)) {
            BidCustomMsgDialog.showToastDilaog(context, "请填写收货地址信息！");
            isTrue = false;
            return;
        }
        if (Tools.isEmpty(door_addr)) {
            BidCustomMsgDialog.showToastDilaog(context, "请填写省市区");
            isTrue = false;
            return;
        }
        // Detail text longer than 60 characters is rejected.
        if (door_number.length() > 60 || door_number.length() > 60) {
            BidCustomMsgDialog.showToastDilaog(context, "收货地址信息应在1~60字以内");
            isTrue = false;
            return;
        }

        if (Tools.isMobile(mMobile) || Tools.isPhone(mMobile)) {

            isTrue = true;
        } else {
            //带+号的国际电话号码视为有效
           if(mMobile.contains("+")){
               isTrue = true;
               return;
           }
            BidCustomMsgDialog.showToastDilaog(context, "手机号码格式不正确！");
            isTrue = false;
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any return from the map screen marks a map selection and replaces mSelAddr, even when no
        // point was chosen.
        if (requestCode == 1) {
            isMapSelected = true;
            mSelAddr = new AddrData();
            AddrData addrData = new AddrData();
            mSelAddr.setLatitude(addrData.getLatitude());
            mSelAddr.setLongitude(addrData.getLongitude());
            // The three result codes carry the same coordinates, id and cityId extras and differ
            // only in which extra holds the area text: "addr", "snippet" or "name".
            if (resultCode == 101) {
                addrData.setLongitude((intent.getStringExtra("lng")));
                addrData.setLatitude(intent.getStringExtra("lat"));
                name = intent.getStringExtra("addr");
                house_number = intent.getStringExtra("id");
                mLat = intent.getStringExtra("lat");
                mLng = intent.getStringExtra("lng");
                mCityId = Integer.parseInt(intent.getStringExtra("cityId"));
                // The fields are filled only when an area text came back; setting isSeleted keeps
                // the suggestion list shut despite the setText.
                if (!Tools.isEmpty(name)) {
                    user_area.setText(name);
                    user_address.setText(house_number);
                    isSeleted = true;
                }

                mSelAddr.setLatitude(addrData.getLatitude());
                mSelAddr.setLongitude(addrData.getLongitude());
            } else if (resultCode == 202) {
                addrData.setLongitude((intent.getStringExtra("lng")));
                addrData.setLatitude(intent.getStringExtra("lat"));
                name = intent.getStringExtra("snippet");
                house_number = intent.getStringExtra("id");
                mLat = intent.getStringExtra("lat");
                mLng = intent.getStringExtra("lng");
                mCityId = Integer.parseInt(intent.getStringExtra("cityId"));
                if (!Tools.isEmpty(name)) {
                    user_area.setText(name);
                    user_address.setText(house_number);
                    isSeleted = true;
                }
                mSelAddr.setLatitude(addrData.getLatitude());
                mSelAddr.setLongitude(addrData.getLongitude());
            } else if (resultCode == 303) {
                addrData.setLongitude((intent.getStringExtra("lng")));
                addrData.setLatitude(intent.getStringExtra("lat"));
                name = intent.getStringExtra("name");
                house_number = intent.getStringExtra("id");
                mLat = intent.getStringExtra("lat");
                mLng = intent.getStringExtra("lng");
                mCityId = Integer.parseInt(intent.getStringExtra("cityId"));
                if (!Tools.isEmpty(name)) {
                    user_area.setText(name);
                    user_address.setText(house_number);
                    isSeleted = true;
                }
            }


            // Copies the coordinates for all three result codes, including 303, which has no copy
            // of its own.
            mSelAddr.setLatitude(addrData.getLatitude());
            mSelAddr.setLongitude(addrData.getLongitude());

        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            Uri uri = intent.getData();
            Cursor cursor = this.managedQuery(uri, null, null, null, null);
            // The picked contact URI points at one row, so the cursor is moved to it before
            // reading.
            cursor.moveToFirst();
            try {
                List<String> strings = ContactsUtil.getContactPhone(context, cursor);
                mPhoneList.clear();
                for (int j = 0; j < strings.size(); j++) {
                    // A "+86" prefix is stripped by splitting on it and keeping the second part:
                    // "+8613800000000" gives "13800000000".
                    if (strings.get(j).contains("+86")) {
                        mPhone = strings.get(j).split("[+]86");
                        mPhoneList.add(mPhone[1]);
                    } else {
                        mPhoneList.add(strings.get(j));
                    }
                }
                // Several numbers open a chooser; exactly one is filled in directly; with none the
                // phone stays as it was.
                if (mPhoneList.size() > 1) {
                    showTools(mPhoneList);
                } else if (mPhoneList.size() == 1) {
                    user_phone.setText(mPhoneList.get(0));
                    mMobile = mPhoneList.get(0);
                }
                String phoneName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                user_name.setText(phoneName);
            } catch (Exception e) {
                // Any failure while reading numbers or the name ends here with one message; fields
                // filled before the failure keep their values.
                BidCustomMsgDialog.showToastDilaog(context, "未能获取到联系人，请允许示例商城访问联系人信息。");
            }
        }

    }

    private void showTools(final List<String> list) {
        mDialog = new MDCoustomDialog(context);
        View toolBar = getLayoutInflater().inflate(R.layout.phone_tools_dialog, null);
        // The dialog height is (numbers + 1) tenths of the screen height: 3 numbers on a 2000px
        // screen give 4 × 0.1 × 2000 = 800px.
        double a = list.size() + 1;
        ListView listView = (ListView) toolBar.findViewById(R.id.phone_listView);
        lIstViewDialogAdapter = new LIstViewDialogAdapter(list, context);
        listView.setAdapter(lIstViewDialogAdapter);
        mDialog.setCustomView(toolBar);
        mDialog.setDialog_width(getResources().getDisplayMetrics().widthPixels);
        mDialog.setDialog_height((int) ((float) getResources().getDisplayMetrics().heightPixels * (float) (a * 0.1)));
        mDialog.setGravity(Gravity.BOTTOM);
        mDialog.create();
        mDialog.show();
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            user_phone.setText(list.get(i));
            // mMobile is updated along with the field, though onSaveAddress reads the field again
            // before saving.
            mMobile = list.get(i);
            mDialog.dismiss();
        });

    }

    public void setEditAddressInfo(BidAddressBean editAddressInfo) {
        mEditAddressInfo = editAddressInfo;
        // With null this blanks the form and requests a street for fixed coordinates; otherwise it
        // fills the form, and the detail request below fetches the latitude.
        updateBaseInfo();
        if (mEditAddressInfo != null)
            getAddressInfo(mEditAddressInfo.getId() + "");

    }

    private void initAddrWatcher() {
        user_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Text equal to the stored address, as set by updateBaseInfo, does not trigger
                // suggestions.
                if (mEditAddressInfo != null &&
                        charSequence.toString().equals(mEditAddressInfo.getAddress())) {
                    return;
                }

                // The request is posted rather than sent at once so it runs after the current text
                // change, and after any handler that sets isSeleted in the same pass.
                user_address.postDelayed(() -> getAddrTips(charSequence.toString()), 20);
                //判断是删除还是添加 或者修改完成
                if (i1 != 0) {
                   isSeleted = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (TextUtils.isEmpty(editable.toString())) {
                    // An empty field closes the list, re-enables suggestions and forgets the
                    // chosen point, so the delayed lookup below is not scheduled.
                    resetTips();
                    isSeleted = false;
                    mSelAddr = null;
                    return;
                }

                //延迟根据选中地址获取街道
                user_address.postDelayed(() -> {
                    // The check happens when the delay runs, so a selection cleared in the
                    // meantime, for example by onPause, skips the lookup.
                    if(mSelAddr!=null){
                        getStreetFromAddr(mSelAddr,false);
                    }
                },100);



            }
        });
    }

    private void updateBaseInfo() {
        if (mEditAddressInfo != null) {
            // Closing the list first also sets isSeleted, so the setText calls below do not open
            // suggestions.
            resetTips();
            user_name.setText(mEditAddressInfo.getName());
            user_phone.setText(mEditAddressInfo.getPhone());
            String proviceName = mEditAddressInfo.getAddress();
            mCityName = mEditAddressInfo.getCityName();
            mCityId = mEditAddressInfo.getCityId();
            // Both texts go through Html.fromHtml with a closing font tag appended, so any markup
            // in the stored values is rendered, not shown.
            user_address.setText(Html.fromHtml(proviceName + "</font>"));
            user_area.setText(Html.fromHtml(mCityName + "</font>"));
            name = user_area.getText().toString().trim();
            house_number = user_address.getText().toString().trim();
            mStreet.setText(mEditAddressInfo.getStreetName());
            door_street = mEditAddressInfo.getStreetName();
            // A non-zero id makes saveSubmit update this address and lets the map button pass its
            // coordinates.
            mAddrrId = mEditAddressInfo.getId();
        } else {
            user_name.setText("");
            user_phone.setText("");
            user_address.setText("");
            user_area.setText("");
            mStreet.setText("");
            //默认昆明
            mCityId = 0;
            mAddrrId = 0;
            AddrData data = new AddrData();
            data.setLatitude("25.067386451277056");
            data.setLongitude("102.67500180639774");
            // The street starts as auto-match; isFix true below makes requestStreetSucc also fill
            // region, address and street via autoInfo.
            door_street_id = 999999;
            //按默认坐标获取街道并自动填入
            getStreetFromAddr(data,true);
        }
    }

    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing is hidden when no view has focus or it has no window token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void refreshView() {

    }

    /**
     * 根据地址请求街道信息并且自动填入
     *
     * @param streetDataForLoc
     */
    @Override
    public void requestStreetSucc(StreetDataForLoc streetDataForLoc,boolean isfix) {
        // The street name is filled in but its id is set to the auto-match value 999999, leaving
        // the server to resolve it.
        mStreet.setText(streetDataForLoc.getStreetName());
        door_street = streetDataForLoc.getStreetName();
        door_street_id = 999999;
        mCityId = streetDataForLoc.getCityId();
        // Same region derivation as autoInfo: the address text before the city name plus the city
        // name.
        mCityName = streetDataForLoc.getAddress().split(streetDataForLoc.getCityName())[0] + streetDataForLoc.getCityName();
        user_area.setText(mCityName);
        if(isfix){
            // Only the default-coordinate lookup asks for this; suggestion picks keep the detail
            // text the user chose.
            autoInfo(streetDataForLoc);
        }
    }

    public void resetTips() {
        mStreetContent.setVisibility(View.GONE);
        //隐藏地址提示框，复原原始大小
        mStreetArea.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0));
        // Besides hiding the list, this blocks further suggestion results until a deletion or an
        // emptied field clears the flag.
        isSeleted = true;
    }
}
