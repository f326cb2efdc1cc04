/*
 * Lets the user build a list of up to six items from a horizontal row of candidates, then shows
 * the total as a number and on a thermograph. The temperature and the mode arrive as intent
 * extras, and the mode picks the background, the prompt and the candidate list. Tapping a
 * candidate appends it, tapping a selection removes it, and both paths refresh the grid adapter
 * and call updateTotal. updateTotal sums each item's value at the current temperature and clamps
 * the sum with validateValue. View lookups are cached in viewCache.
 */
package com.qualania.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.R;
import com.qualania.ViewIds;
import com.qualania.ad.AdBaseActivity;
import com.app.adapter.PicAdapter;
import com.app.adapter.TypemodelAdapter;
import com.qualania.entity.Typemodel;
import com.app.util.TypemodelFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qualania.view.Thermograph;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择降温或穿衣方式，计算并显示温度
 */
public final class LengActivity extends AdBaseActivity {




    /**
     * Parsed from the "wd" extra; each selected item's contribution is computed from it.
     */
    private int temperature;

    /**
     * Overwritten in initData by the "isl" extra, which defaults to false when absent.
     */
    private boolean coolingMode = true;

    private HashMap<Integer, View> viewCache;
    /**
     * Click positions from typeAdapter index into this list, so it must keep the same order as the
     * list given to that adapter.
     */
    private ArrayList<Typemodel> candidateItems = new ArrayList<>();

    /**
     * Can hold the same candidate more than once; the candidate click handler caps it at six
     * entries.
     */
    private ArrayList<Typemodel> selectedItems = new ArrayList<>();


    private TypemodelAdapter typeAdapter = new TypemodelAdapter(new ArrayList<>());

    private PicAdapter selectedAdapter = new PicAdapter(new ArrayList<>());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leng;
    }

    @Override
    protected void initData() {

        String title = this.getIntent().getStringExtra("title");
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topBar)).setTitle(title);
        this.findViewCached(ViewIds.topBar).setBackgroundResource(R.color.nocolor);
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LengActivity.this.finish();
            }
        });


        String temperatureText = this.getIntent().getStringExtra("wd");
        // A missing extra gives 0, while a non-numeric one makes parseInt throw
        // NumberFormatException.
        this.temperature = temperatureText != null ? Integer.parseInt(temperatureText) : 0;

        this.coolingMode = this.getIntent().getBooleanExtra("isl", false);
        if (this.coolingMode) {
            this.findViewCached(ViewIds.rootLayout).setBackgroundResource(R.mipmap.rbg);
            ((TextView) this.findViewCached(ViewIds.tipText)).setText("请选择降温方式:");
        } else {
            this.findViewCached(ViewIds.rootLayout).setBackgroundResource(R.mipmap.lbg);
            ((TextView) this.findViewCached(ViewIds.tipText)).setText("请选择穿衣方式:");
        }
        RecyclerView typeList = (RecyclerView) this.findViewCached(ViewIds.dd);
        // The candidates list is horizontal and the selections form a 2-column grid.
        typeList.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false));
        typeList.setAdapter(this.typeAdapter);
        RecyclerView selectedList = (RecyclerView) this.findViewCached(ViewIds.yf);
        selectedList.setLayoutManager(new GridLayoutManager(this.activity, 2));
        selectedList.setAdapter(this.selectedAdapter);
        this.typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter receives this same list object with a full notifyDataSetChanged, and
                // then the total is recomputed.
                if (selectedItems.size() < 6) {
                    selectedItems.add(candidateItems.get(position));
                    LengActivity.this.getSelectedAdapter().setTypeModels(selectedItems);
                    LengActivity.this.getSelectedAdapter().notifyDataSetChanged();
                    LengActivity.this.updateTotal();
                } else {
                    Toast.makeText(LengActivity.this, "已满", Toast.LENGTH_SHORT).show();
                }

            }
        });
        this.selectedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions at or beyond the current selection size are ignored.
                if (position < selectedItems.size()) {
                    selectedItems.remove(position);
                    LengActivity.this.getSelectedAdapter().setTypeModels(selectedItems);
                    LengActivity.this.getSelectedAdapter().notifyDataSetChanged();
                    LengActivity.this.updateTotal();
                }

            }
        });
        // candidateItems and the adapter each get a separate list from the same factory method,
        // and positions in one are used to index the other.
        if (this.coolingMode) {
            this.candidateItems = TypemodelFactory.createJwdList();
            this.typeAdapter.setList(TypemodelFactory.createJwdList());
        } else {
            this.candidateItems = TypemodelFactory.createDpdList();
            this.typeAdapter.setList(TypemodelFactory.createDpdList());
        }

        // Shows the starting total, 0 with nothing selected, before the native ad loads into its
        // container.
        this.updateTotal();
        initAd();
        loadNativeAd((FrameLayout) findViewCached(ViewIds.adContainer));
    }

    /**
     * Creates the cache lazily, then returns the cached view or looks the view up and stores it.
     * Because the check tests for null, a null lookup result is stored but looked up again on the
     * next call.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view;
        if (this.viewCache.get(viewId) == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        } else {
            view = this.viewCache.get(viewId);
        }

        return view;
    }


    public final PicAdapter getSelectedAdapter() {
        return this.selectedAdapter;
    }

    public final void updateTotal() {
        int total = 0;
        if (this.selectedItems != null && this.selectedItems.size() != 0) {
            for (Typemodel typemodel : this.selectedItems) {
                // Adds each item's getfz result at the current temperature; two items giving 30
                // and 45 make 75.
                total += typemodel.getfz(this.temperature);
            }
        }

        total = this.validateValue(total);
        ((TextView) this.findViewCached(ViewIds.valueText)).setText(String.valueOf(total));
        ((Thermograph) this.findViewCached(ViewIds.thermograph)).setValue(total);
    }

    /**
     * Folds values from 101 to 199 back below 100 and resets values above 200 or below 0 to 0,
     * with a toast in each case. For example, 130 becomes 70 and 250 becomes 0, while -5 becomes 0
     * with the mode-specific toast. Exactly 100 and exactly 200 are returned unchanged.
     */
    public final int validateValue(int value) {
        //100到200之间的值以100为界折回
        if (value > 100 && value < 200) {
            value = 100 - (value - 100);
            this.validateValue(value);
            Toast.makeText(this, "太多了", Toast.LENGTH_SHORT).show();
        } else if (value > 200) {
            Toast.makeText(this, "太多了", Toast.LENGTH_SHORT).show();
            value = 0;
        }

        if (value < 0) {
            Toast.makeText(this, this.coolingMode ? "太冷了" : "太热了", Toast.LENGTH_SHORT).show();
            value = 0;
        }

        return value;
    }

}
