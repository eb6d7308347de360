/*
 * Shows the details of one Gurudwaras record, which must arrive in the intent extra "data", and
 * binds it to the data-binding layout. Each optional section (social links, hukamnama, live video,
 * live audio, map) is hidden and then shown again only when its source field is not blank. Picasso
 * loads the social icons and the main image. The audio section is an embedded HTML player in a
 * WebView: it is loaded on create and on every resume, and blanked on pause and on back press. The
 * click handlers open the record's URLs in a browser and read `data`, so they depend on onCreate
 * having set it.
 */
package com.dalneren.gurdwarabanglasahib.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.DALNEREN.GurdwaraBanglaSahib.R
import app.databinding.ActivityGurudwaraSahibBinding
import app.media.playback.CircleImageTransform
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras
import com.dalneren.gurdwarabanglasahib.util.isBlankNullEmpty
import com.dalneren.gurdwarabanglasahib.util.openUrlInBrowser
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import android.webkit.WebView

class GurdwaraSahibActivity : AppCompatActivity() {

    lateinit var binding: ActivityGurudwaraSahibBinding
    lateinit var data: Gurudwaras

    // The layout's views that the binding does not hold as fields
    private val llSocialLink get() = findViewById<View>(R.id.llSocialLink)!!
    private val llHukamnama get() = findViewById<View>(R.id.llHukamnama)!!
    private val llVideo get() = findViewById<View>(R.id.llVideo)!!
    private val llAudio get() = findViewById<View>(R.id.llAudio)!!
    private val llMap get() = findViewById<View>(R.id.llMap)!!
    private val wvAudio get() = findViewById<WebView>(R.id.wvAudio)!!
    private val wvMap get() = findViewById<WebView>(R.id.wvMap)!!
    private val facebook get() = binding.facebook
    private val instagram get() = binding.instagram
    private val youtube get() = binding.youtube

    companion object {
        /**
         * Static accessor so Java code can reach the lateinit binding, which is only set once
         * onCreate has run.
         */
        @JvmStatic
        fun getBinding(activity: GurdwaraSahibActivity) = activity.binding
    }

    override fun onBackPressed() {
        super.onBackPressed()
        stopAudio()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        actionBar?.hide()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gurudwara_sahib)
        // The cast throws if the extra is missing or is not a Gurudwaras, so every caller must put
        // the record under this key.
        data = intent.extras?.get("data") as Gurudwaras
        binding?.gurudwaras = data

        // The whole social row is hidden only when all three URLs are blank; each icon below has
        // its own stricter check.
        if (isBlankNullEmpty(data.facebookUrl) && isBlankNullEmpty(data.instagramUrl) && isBlankNullEmpty(data.youtubeUrl)) {
            llSocialLink.visibility = View.GONE
        }

        // Visibility is set explicitly to GONE first, so the section's state does not depend on
        // the layout's default.
        llHukamnama.visibility = View.GONE

        if (!isBlankNullEmpty(data.hukamnamaUrl)) {
            llHukamnama.visibility = View.VISIBLE
        }

        loadAudio()

        //Video
        llVideo.visibility = View.GONE

        if (!isBlankNullEmpty(data.liveVideoSource)) {
            llVideo.visibility = View.VISIBLE
        }

        facebook.visibility = View.GONE
        // Each social icon needs both an icon source and a link URL. For example, a Facebook URL
        // with no icon source leaves the icon hidden.
        if (!isBlankNullEmpty(data.facebookIconSource) && !isBlankNullEmpty(data.facebookUrl)) {
            facebook.visibility = View.VISIBLE
            val requestCreator = Picasso.get()
                .load(data.facebookIconSource)
                .transform(CircleImageTransform())
                .placeholder(R.drawable.socialmediaplaceholder)

            // The round placeholder shows until the download finishes. Only on success is the
            // scale type switched, so the circular bitmap fills the view.
            requestCreator.into(binding.facebook, object : Callback {
                override fun onSuccess() {
                    binding.facebook.scaleType = ImageView.ScaleType.FIT_XY
                }

                override fun onError(e: Exception) {
                }
            })
        }
        instagram.visibility = View.GONE

        if (!isBlankNullEmpty(data.instagramIconSource) && !isBlankNullEmpty(data.instagramUrl)) {
            instagram.visibility = View.VISIBLE

            val requestCreator = Picasso.get()
                .load(data.instagramIconSource)
                .transform(CircleImageTransform())
                .placeholder(R.drawable.socialmediaplaceholder)

            requestCreator.into(binding.instagram, object : Callback {
                override fun onSuccess() {
                    binding.instagram.scaleType = ImageView.ScaleType.FIT_XY
                }

                override fun onError(e: Exception) {
                }
            })
        }

        youtube.visibility = View.GONE

        if (!isBlankNullEmpty(data.youtubeIconSource) && !isBlankNullEmpty(data.youtubeUrl)) {
            youtube.visibility = View.VISIBLE

            val requestCreator = Picasso.get()
                .load(data.youtubeIconSource)
                .transform(CircleImageTransform())
                .placeholder(R.drawable.socialmediaplaceholder)

            requestCreator.into(binding.youtube, object : Callback {
                override fun onSuccess() {
                    binding.youtube.scaleType = ImageView.ScaleType.FIT_XY
                }

                override fun onError(e: Exception) {
                }
            })
        }

        llMap.visibility = View.GONE

        if (!isBlankNullEmpty(data.mapSource)) {
            llMap.visibility = View.VISIBLE

            // Without a WebViewClient, link navigation in the map page would be handed to an
            // external app instead of staying in this view.
            wvMap.webViewClient = WebViewClient()
            wvMap.settings.javaScriptEnabled = true
            wvMap.settings.loadWithOverviewMode = true
            wvMap.settings.domStorageEnabled = true
            // The blank check above has already rejected null, so !! cannot throw here.
            wvMap.loadData(data.mapSource!!, "text/html", "UTF-8")
        }


        if (isBlankNullEmpty(data.liveVideoSource)) {
            llVideo.visibility = View.GONE
        }

        // The main image has no blank check and always goes through Picasso with its own
        // placeholder.
        val requestCreator = Picasso.get()
            .load(data.defaultImage)
            .placeholder(R.drawable.placeholder)

        requestCreator.into(binding.imageView, object : Callback {
            override fun onSuccess() {
                binding.imageView.scaleType = ImageView.ScaleType.FIT_XY
            }

            override fun onError(e: Exception) {

            }

        })

    }

    fun clickHukamnamaLink(view: View) {
        // The hukamnama row is shown only when this URL is not blank, so this click can only come
        // from a visible row.
        openUrlInBrowser(this, data.hukamnamaUrl as String)
    }

    fun clickVideoLink(view: View) {
        openUrlInBrowser(this, data.liveVideoSource as String)
    }

    /**
     * Raises the description to 40 lines and hides the tapped view, so the expand control works
     * only once.
     */
    fun expand(view: View) {
        binding.description.maxLines = 40
        view.visibility = View.GONE
    }

    fun facebook(view: View) {

        if (!isBlankNullEmpty(data.facebookUrl as String)) {
            openUrlInBrowser(this, data.facebookUrl as String)
        }
    }

    fun instagram(view: View) {
        if (!isBlankNullEmpty(data.instagramUrl as String)) {
            openUrlInBrowser(this, data.instagramUrl as String)
        }
    }

    /**
     * Blanks the audio WebView whenever the screen leaves the foreground; onResume reloads it
     * through loadAudio.
     */
    override fun onPause() {
        super.onPause()
        stopAudio()
    }

    override fun onResume() {
        super.onResume()
        loadAudio()
    }

    fun stopAudio() {
        // Replacing the page with an empty document tears down the embedded player, which stops
        // any playing audio.
        wvAudio.clearCache(true);
        wvAudio.loadData("", "text/html", "UTF-8")
    }

    /**
     * Resets visibility on each call, so the section follows the current liveAudioSource on every
     * resume.
     */
    fun loadAudio() {
        llAudio.visibility = View.GONE

        if (!isBlankNullEmpty(data.liveAudioSource)) {
            llAudio.visibility = View.VISIBLE
            // Like the map, the audio source is treated as HTML markup to embed, not as a URL.
            wvAudio.loadData(data.liveAudioSource!!, "text/html", "UTF-8")
        }
    }

    fun youtube(view: View) {
        if (!isBlankNullEmpty(data.youtubeUrl as String)) {
            openUrlInBrowser(this, data.youtubeUrl as String)
        }
    }
}
