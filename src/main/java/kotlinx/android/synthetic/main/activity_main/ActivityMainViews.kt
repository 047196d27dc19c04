// The views of activity_main that MainActivity reads by id, as plain properties. The Kotlin Android
// Extensions compiler plugin that once made them is in neither Kotlin 2 nor Maven.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import vi.com.test.R

val Activity.mTvCk: Spinner get() = findViewById(R.id.mTvCk)
val Activity.mTvBtl: Spinner get() = findViewById(R.id.mTvBtl)
val Activity.mBtnOpen: Button get() = findViewById(R.id.mBtnOpen)
val Activity.mBtnLoadList: Button get() = findViewById(R.id.mBtnLoadList)
val Activity.mBtnInput: Button get() = findViewById(R.id.mBtnInput)
val Activity.mTvStop: TextView get() = findViewById(R.id.mTvStop)
val Activity.mTvData: TextView get() = findViewById(R.id.mTvData)
val Activity.mTvCheck: TextView get() = findViewById(R.id.mTvCheck)
val Activity.mTvFlow: TextView get() = findViewById(R.id.mTvFlow)
