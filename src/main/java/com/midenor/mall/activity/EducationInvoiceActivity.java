/*
 * Lets the user pick an invoice title from a list, add new titles and delete custom ones, then
 * hands the chosen text back to the caller. initView reads the list from the cache under
 * "INVOICE_TITLE", or seeds it with three fixed entries. Every add or delete writes the whole list
 * back under the same key. Each entry's id field works as a selection flag, 1 for the marked row
 * and 0 otherwise; the click, add and delete handlers rewrite it and then notify the adapter. The
 * title field holds the last chosen entry that is not the last row, and the save button returns it
 * as the result.
 */
package com.midenor.mall.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationInvoiceTypeListAdapter;
import com.hj.education.cache.CacheUtils;
import com.hj.education.model.InvoiceTypeModel;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;

import java.util.ArrayList;

public class EducationInvoiceActivity extends BaseActivity implements
		PullToRefreshLayout.OnRefreshListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;

    @InjectView(R.id.content_view)
    PullableListView lvInvoiceType;

    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;

    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    private EducationInvoiceTypeListAdapter mAdapter;
    /**
     * Request code passed in by setDataForResult; it is -1 when the screen was opened through
     * setData.
     */
    private int mRequestCode = -1;
    /**
     * The same list object is given to the adapter through setDatas, so changes made here show
     * after notifyDataSetChanged. New titles are inserted just before the last element, which
     * keeps the add-title entry last.
     */
    private ArrayList<InvoiceTypeModel.InvoiceType> mInvoiceTypeList;
    /**
     * Text returned on save. It starts as the first entry's Type and changes only when a row other
     * than the last is clicked.
     */
    String title;

    public static void setData(Context context) {
        Intent intent = new Intent(context, EducationInvoiceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a result and also stores requestCode as an extra, so onCreate can read
     * it back.
     */
    public static void setDataForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, EducationInvoiceActivity.class);
        intent.putExtra("requestCode", requestCode);
        context.startActivityForResult(intent, requestCode);
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.education_activity_invoice);
		ButterKnife.inject(this);
        mRequestCode = getIntent().getIntExtra("requestCode", -1);
		initView();
	}

	@Override
    protected void initView() {
        mInvoiceTypeList = (ArrayList<InvoiceTypeModel.InvoiceType>) CacheUtils.readObj("INVOICE_TITLE");
		tvTopTitle.setText(R.string.issuing_invoice);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.save);
        refreshView.setOnRefreshListener(this);
		mAdapter = new EducationInvoiceTypeListAdapter(this);
		if (mInvoiceTypeList == null || mInvoiceTypeList.size() == 0) {
            // default choices when nothing is cached yet
            mInvoiceTypeList = new ArrayList<InvoiceTypeModel.InvoiceType>();
            InvoiceTypeModel.InvoiceType it = new InvoiceTypeModel.InvoiceType();
            it.Type = "不开发票";
            // id 1 makes this the initially marked entry; the other two entries leave id unset.
            it.id=1;
            mInvoiceTypeList.add(it);

            InvoiceTypeModel.InvoiceType it1 = new InvoiceTypeModel.InvoiceType();
            it1.Type = "个人";
            mInvoiceTypeList.add(it1);

            InvoiceTypeModel.InvoiceType it2 = new InvoiceTypeModel.InvoiceType();
            it2.Type = "新增发票抬头";
            mInvoiceTypeList.add(it2);
		}

        // The list cannot be empty here because the empty case was refilled above. With the
        // default list this is "不开发票".
        title = mInvoiceTypeList.get(0).Type;
		mAdapter.setDatas(mInvoiceTypeList);
        lvInvoiceType.setAdapter(mAdapter);
        lvInvoiceType.setCanPullUp(false);
        lvInvoiceType.setOnItemClickListener(this);
        lvInvoiceType.setOnItemLongClickListener(this);
		mPageNo = 1;
	}

	@Override
    protected void onDestroy() {
		super.onDestroy();
		if (mAdapter != null) {
			mAdapter.onDestroy();
		}
	}

    private void updateUI(int state) {
        mLoadingDialog.dismiss();
        refreshView.completed(state);
        mAdapter.notifyDataSetChanged();
        llEmpty.setVisibility(mInvoiceTypeList.isEmpty() ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        mPageNo = 1;
        llEmpty.setVisibility(View.GONE);
        // The list is kept here, so there is nothing to load and the refresh ends at once.
        updateUI(PullToRefreshLayout.SUCCEED);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Single selection: every flag is cleared, then the clicked row is marked. For example,
        // clicking position 1 of the default list leaves the ids as 0, 1, 0.
        for (InvoiceTypeModel.InvoiceType invoiceTypeModel:mInvoiceTypeList){
            invoiceTypeModel.id=0;
        }
        mInvoiceTypeList.get(position).id=1;
        mAdapter.notifyDataSetChanged();

        // the last entry adds a new invoice title
        if (position==mInvoiceTypeList.size()-1){

            // title is left unchanged here; a new entry appears only if the dialog's OK is pressed
            // with non-empty text.
            showAddTitleDialog();
        }else{

            title =mInvoiceTypeList.get(position).Type;
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   final int position, long id) {
        // the built-in entries cannot be deleted
        if(mInvoiceTypeList.get(position).Type.equals("个人"))
        {
            // Returning false leaves the long press unconsumed, and no delete menu is shown for
            // these three fixed Types.
            return false;
        }else if(mInvoiceTypeList.get(position).Type.equals("新增发票抬头"))
        {
            return false;
        }else if(mInvoiceTypeList.get(position).Type.equals("不开发票"))
        {
            return false;
        }else {
            // A one-item menu whose only choice deletes the row at the long-pressed position.
            String[] item = {getString(R.string.delete)};
            new AlertDialog.Builder(this).setItems(item, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mInvoiceTypeList.remove(position);
                    mAdapter.notifyDataSetChanged();

                    // After a removal the selection flag, and title with it, moves to the "不开发票"
                    // entry; if the list has no such entry, no row stays marked.
                    for (InvoiceTypeModel.InvoiceType invoiceTypeModel:mInvoiceTypeList){
                        if(invoiceTypeModel.Type.equals("不开发票")) {
                            invoiceTypeModel.id=1;
                            title = invoiceTypeModel.Type;
                        }else{
                            invoiceTypeModel.id = 0;
                        }
                    }

                    // The whole list is persisted, so the deletion is what initView reads back
                    // next time.
                    CacheUtils.saveObj("INVOICE_TITLE", mInvoiceTypeList);
                    dialog.dismiss();
                }
            }).show();
        }

        return true;
    }

    private void showAddTitleDialog()
    {
        View layout = LayoutInflater.from(this).inflate(R.layout.manor_layout_textview,null);
        final  EditText edittext = (EditText)layout.findViewById(R.id.tv_view);
        edittext.setHint(R.string.invoice_title);
        // Caps the typed title at 7 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(7),};
        edittext.setFilters(filters);
        // Places the cursor after whatever text the inflated field already holds.
        edittext.setSelection(edittext.getText().toString().length());
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(layout).setTitle(R.string.invoice_title).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EditText edittext = (EditText) (((Dialog)dialog).findViewById(R.id.tv_view));

                InvoiceTypeModel.InvoiceType invoiceType = new InvoiceTypeModel.InvoiceType();
                invoiceType.Type = edittext.getText().toString();
                // Empty input adds nothing, yet the dialog is still dismissed below.
                if(TextUtils.isEmpty(invoiceType.Type)){

                }else
                {
                    // Inserting at size-1 keeps the current last element last. With the three
                    // defaults, size is 3, the new title goes to index 2 and the add entry moves to
                    // index 3.
                    int size =  mInvoiceTypeList.size();
                    mInvoiceTypeList.add(size-1,invoiceType);
                    mAdapter.notifyDataSetChanged();

                    // As after a delete, the flag and title go back to the "不开发票" entry, so the
                    // new title is not auto-selected.
                    for (InvoiceTypeModel.InvoiceType invoiceTypeModel:mInvoiceTypeList){
                        if(invoiceTypeModel.Type.equals("不开发票")) {
                            invoiceTypeModel.id=1;
                            title = invoiceTypeModel.Type;
                        }else{
                            invoiceTypeModel.id = 0;
                        }
                    }

                    CacheUtils.saveObj("INVOICE_TITLE", mInvoiceTypeList);
                }
                dialog.dismiss();
            }
        }).create();
        // let the dialog's EditText take focus and show the keyboard
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.show();
    }

	@Override
	public void onNoDoubleClick(View v) {
		switch (v.getId()) {
        case R.id.tv_right:
            // The intent that started this screen is reused as the result. It carries title under
            // both "titletype" and "title" with RESULT_OK.
            Intent intent = getIntent();
            intent.putExtra("titletype", title);
            intent.putExtra("title", title);
            intent.putExtra("invoicetype", "test");
            setResult(RESULT_OK, intent);
            finish();
            break;
        case R.id.iv_back:
            onBackPressed();
			break;
		default:
			break;
		}
	}
}
