// The views of activity_main that MainActivity reads by id, as plain properties. The Kotlin Android
// Extensions compiler plugin that once made them is in neither Kotlin 2 nor Maven.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import vi.com.test.R

val Activity.mTvCk: Spinner get() = findViewById<Spinner>(R.id.mTvCk)!!
val Activity.mTvBtl: Spinner get() = findViewById<Spinner>(R.id.mTvBtl)!!
val Activity.mBtnOpen: Button get() = findViewById<Button>(R.id.mBtnOpen)!!
val Activity.mBtnLoadList: Button get() = findViewById<Button>(R.id.mBtnLoadList)!!
val Activity.mBtnInput: Button get() = findViewById<Button>(R.id.mBtnInput)!!
val Activity.mTvStop: TextView get() = findViewById<TextView>(R.id.mTvStop)!!
val Activity.mTvData: TextView get() = findViewById<TextView>(R.id.mTvData)!!
val Activity.mTvCheck: TextView get() = findViewById<TextView>(R.id.mTvCheck)!!
val Activity.mTvFlow: TextView get() = findViewById<TextView>(R.id.mTvFlow)!!
