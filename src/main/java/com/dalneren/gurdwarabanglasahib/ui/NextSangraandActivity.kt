/*
 * Shows the next Sangraand date and its image, fetched through SangraandViewModel as a LiveData
 * stream of Resource states. onCreate binds the layout, gets the view model and observes its
 * result. LOADING shows the progress bar. SUCCESS hides it, turns the date into a display label,
 * binds the model to the layout and loads the image with Picasso. ERROR hides the bar and reports
 * the message. The image URL from the last success is kept in fileUrl, and imageClick opens it in
 * a browser.
 */
package com.dalneren.gurdwarabanglasahib.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivitySangraandBinding
import app.ui.imageloading.NextSangraandImageCallback
import com.DALNEREN.GurdwaraBanglaSahib.R
import com.dalneren.gurdwarabanglasahib.apis.Resource
import com.dalneren.gurdwarabanglasahib.apis.Status.ERROR
import com.dalneren.gurdwarabanglasahib.apis.Status.LOADING
import com.dalneren.gurdwarabanglasahib.apis.Status.SUCCESS
import com.dalneren.gurdwarabanglasahib.models.Sangraand
import com.dalneren.gurdwarabanglasahib.util.Util
import com.dalneren.gurdwarabanglasahib.util.info
import com.dalneren.gurdwarabanglasahib.util.openUrlInBrowser
import com.dalneren.gurdwarabanglasahib.util.toastInfo
import com.dalneren.gurdwarabanglasahib.viewmodel.SangraandViewModel
import com.squareup.picasso.Picasso

@SuppressLint("SetTextI18n")
class NextSangraandActivity : AppCompatActivity() {

    private lateinit var viewModel: SangraandViewModel
    lateinit var binding: ActivitySangraandBinding
    /**
     * Holds the image URL from the last successful load, so a tap opens the same URL as the
     * picture shown; until then it keeps its initial value.
     */
    private var fileUrl: String? = ""
    /**
     * Looked up again on every access, and the non-null assertion throws if the layout has no view
     * with this id.
     */
    private val progressBar get() = findViewById<View>(R.id.progressBar)!!

    /**
     * Returns findViewById's result directly on each call; nothing is stored between calls.
     */
    fun findViewCached(id: Int): View? = findViewById(id)

    /**
     * Reads only fileUrl, not the view argument, and calls openUrlInBrowser only when fileUrl is
     * non-null.
     */
    fun imageClick(view: View) {
        fileUrl?.let { openUrlInBrowser(it) }
    }

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // using databinding
        binding = DataBindingUtil.setContentView<ActivitySangraandBinding>(
            this,
            R.layout.activity_sangraand
        ) as ActivitySangraandBinding

        // using viewmodel and live data
        viewModel = ViewModelProvider(this).get(SangraandViewModel::class.java)

        // The observer is tied to this activity's lifecycle, so it gets updates only while the
        // activity is at least started, and it is removed when the activity is destroyed.
        viewModel.getSangraand(this).observe(
            this, object : Observer<Resource<Sangraand?>?> {
                override fun onChanged(sangraandResource: Resource<Sangraand?>?) {
                    // A null emission is ignored and leaves the screen as it was.
                    if (sangraandResource != null) {
                        when (sangraandResource.status) {
                            SUCCESS -> {
                                progressBar.visibility = View.GONE
                                (sangraandResource.data as Sangraand).apply {
                                    // This overwrites the model's own date field with the label,
                                    // so the object no longer holds the raw date. If the same
                                    // object were delivered again, the label would be passed back
                                    // into getConvertedDate.
                                    date = "Next Sangraand Date : ${Util.getConvertedDate(date as String)}"
                                    binding.sangraand = this
                                    fileUrl = fileName

                                    // The placeholder stays visible until Picasso finishes, and
                                    // the callback is given this activity to act on the result.
                                    Picasso.get()
                                        .load(fileName as String)
                                        .placeholder(R.drawable.placeholder)
                                        .into(binding.imageButton, NextSangraandImageCallback(this@NextSangraandActivity))
                                }
                            }
                            ERROR -> {
                                progressBar.visibility = View.GONE
                                // The toast appears only when a message exists, but the log line
                                // always runs and prints "null" when there is none.
                                sangraandResource.message?.let { toastInfo(it) }
                                info(sangraandResource.message.toString())
                            }
                            LOADING -> {
                                // The progress bar is shown only while loading and is hidden again
                                // on success or error.
                                progressBar.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
    }
}
