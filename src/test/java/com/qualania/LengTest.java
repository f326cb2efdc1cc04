/*
 * Robolectric tests of LengActivity, the screen opened by the main screen's qibr and qibl buttons,
 * and of the main screen's tab bar. Each test opens the main screen with helpers from AppTestBase,
 * then taps rows of the lists named dd and yf and checks the shown value, the toasts and the
 * drawable resource ids. Before it asks for a view holder, tap must lay out the list.
 */
package com.qualania;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualania.activty.LengActivity;
import com.qualania.view.Thermograph;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LengTest extends AppTestBase {

    /**
     * Gives the resource id Robolectric recorded when the view's drawable was created, which tells
     * which mipmap an ImageView shows.
     */
    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void tap(LengActivity leng, int listId, int position) {
        RecyclerView list = leng.findViewById(listId);
        // A RecyclerView binds no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null and the click fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static LengActivity open(int button) {
        MainActivity main = openMain();
        click(main, button);
        return next(LengActivity.class);
    }

    @Test
    public void coolingItemsAddUpToTheComfortValue() {
        LengActivity leng = open(R.id.qibr);
        assertEquals("请选择降温方式:", text(leng, R.id.tipText));
        assertEquals(R.mipmap.rbg, shadowOf(leng.findViewById(R.id.rootLayout).getBackground()).getCreatedFromResId());
        assertEquals(8, ((RecyclerView) leng.findViewById(R.id.dd)).getAdapter().getItemCount());
        // at 30 ℃: jwd01 50, jwd02 20, jwd06 10, jwd08 10
        int[] taps = {0, 1, 5, 7, 5};
        // totals[i] is the value expected after taps[i]: 50, then +20 = 70, +10 = 80, +10 = 90,
        // and row 5 a second time +10 = 100, so the same item may be added twice.
        int[] totals = {50, 70, 80, 90, 100};
        for (int i = 0; i < taps.length; i++) {
            tap(leng, R.id.dd, taps[i]);
            assertEquals(String.valueOf(totals[i]), text(leng, R.id.valueText));
        }
        assertEquals(100f, ((Thermograph) leng.findViewById(R.id.thermograph)).getValue(), 0);
        // Slot 0 of yf holds the first item picked, worth 50, and tapping it is expected to remove
        // it: 100 − 50 leaves 50.
        tap(leng, R.id.yf, 0);
        assertEquals("50", text(leng, R.id.valueText));
        // Three taps of the 20-point row would give 110; the third is expected to be refused with
        // 已满, so only two are added: 50 + 20 + 20 = 90.
        for (int i = 0; i < 3; i++) {
            tap(leng, R.id.dd, 1);
        }
        assertEquals("已满", ShadowToast.getTextOfLatestToast());
        assertEquals("90", text(leng, R.id.valueText));
        // Four items stay after the removal, at positions 0 to 3, so the two accepted taps fill
        // positions 4 and 5, and position 5 shows jwd02.
        ImageView slot = (ImageView) ((RecyclerView) leng.findViewById(R.id.yf)).findViewHolderForAdapterPosition(5).itemView;
        assertEquals(R.mipmap.jwd02, resId(slot));
    }

    @Test
    public void valueRules() {
        LengActivity cooling = open(R.id.qibr);
        // 100 and 200 come back unchanged. Values between them give 200 minus the value: 130 gives
        // 70 and 199 gives 1. Values above 200 or below 0, here 201 and −1, give 0.
        assertEquals(100, cooling.validateValue(100));
        assertEquals(70, cooling.validateValue(130));
        assertEquals("太多了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cooling.validateValue(199));
        assertEquals(200, cooling.validateValue(200));
        assertEquals(0, cooling.validateValue(201));
        assertEquals(0, cooling.validateValue(-1));
        // Only the latest toast is checked, so 太冷了 comes from the −1 call and the message for 201
        // is not asserted.
        assertEquals("太冷了", ShadowToast.getTextOfLatestToast());

        LengActivity clothing = open(R.id.qibl);
        assertEquals("请选择穿衣方式:", text(clothing, R.id.tipText));
        tap(clothing, R.id.dd, 0);
        assertEquals(R.mipmap.dpd01, resId((ImageView) ((RecyclerView) clothing.findViewById(R.id.yf)).findViewHolderForAdapterPosition(0).itemView));
        // The clothing item dpd01 leaves the value at 0 and warns 太热了.
        assertEquals("0", text(clothing, R.id.valueText));
        assertEquals("太热了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTabShowsItsIconSelectedAndItsPanel() {
        MainActivity main = openMain();
        // Each row pairs a tab button with the panel it reveals. The 0 marks qib_wd, which reveals
        // neither qlmine nor qlbg.
        int[][] tabs = {{R.id.mine, R.id.qlmine}, {R.id.qib_gj, R.id.qlbg}, {R.id.qib_wd, 0}};
        int[] selected = {R.mipmap.mine_sel, R.mipmap.gj_sel, R.mipmap.wd_sel};
        int[] normal = {R.mipmap.mine_nor, R.mipmap.gj_nor, R.mipmap.wd_nor};
        for (int[] tab : tabs) {
            click(main, tab[0]);
            for (int i = 0; i < tabs.length; i++) {
                // Comparing array references makes only the clicked tab's row count as selected.
                assertEquals(tabs[i] == tab ? selected[i] : normal[i], resId(main.findViewById(tabs[i][0])));
            }
            assertEquals(tab[1] == R.id.qlmine ? View.VISIBLE : View.GONE, main.findViewById(R.id.qlmine).getVisibility());
            assertEquals(tab[1] == R.id.qlbg ? View.VISIBLE : View.GONE, main.findViewById(R.id.qlbg).getVisibility());
        }
    }
}
