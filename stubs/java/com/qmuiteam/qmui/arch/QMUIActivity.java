// Stand-in for QMUI arch's QMUIActivity (QMUI arch is not served): the AppCompatActivity the app's screens extend.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
