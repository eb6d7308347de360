/*
 * Drives a RecyclerView of Gurudwaras rows, each with a title, image, status text and play/pause
 * button, and tracks which row is currently playing. currentPlaying finds that row by matching its
 * title against the attached child views, then caches the row's button, status view and child
 * index. The updateCurrentMediaStatus methods write only to those cached views. The reset methods
 * put rows back to the play icon with empty status, either every visible row or every row except
 * the cached one. All row scanning relies on the RecyclerView reference stored when the adapter is
 * attached.
 */
package com.dalneren.gurdwarabanglasahib.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.main.ui.callbacks.AudioImageCallback
import app.main.ui.databinding.AudioItemsBinding
import com.DALNEREN.GurdwaraBanglaSahib.R
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras
import com.dalneren.gurdwarabanglasahib.util.infoError
import com.squareup.picasso.Picasso

@Keep
class AudioAdaptor(
    private val context: Context,
    val list: LiveData<List<Gurudwaras>>
) : RecyclerView.Adapter<AudioAdaptor.ViewHolder>() {
    /**
     * Set in onAttachedToRecyclerView; while it is null, the scanning methods do nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Button of the playing row, cached by currentPlaying and cleared by resetAllListItems; all
     * icon changes go through it.
     */
    var btnAudio: ImageButton? = null
    var tvStatus: TextView? = null
    // -11 means that no list item is marked as the current one
    var currentItemPosition = -11
    fun currentPlaying(name: String) {
        try {
            if (recyclerView != null) {
                // Only child views that are currently attached are scanned. A title scrolled out
                // of view is not found, and the views and position cached earlier stay as they
                // were.
                for (i in 0 until recyclerView!!.childCount) {
                    val rvHolder = recyclerView!!.getChildViewHolder(
                        recyclerView!!.getChildAt(i)
                    ) as ViewHolder
                    // The match is case-sensitive because ignoreCase is false, and the first
                    // matching row wins.
                    if (rvHolder.binding.titleTextView
                        .getText().toString()
                            .equals(name, false)
                    ) {
                        btnAudio = rvHolder.binding.btnAudio
                        tvStatus = rvHolder.binding.tvStatus
                        // This is the index among attached children, not the adapter position.
                        currentItemPosition = i
                        break
                    }
                }
            }
        } catch (e: Exception) {
            infoError("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.message}")
        }
    }

    fun resetAllListItems() {
        try {
            if (recyclerView != null) {
                for (i in 0 until recyclerView!!.childCount) {
                    val rvHolder = recyclerView!!.getChildViewHolder(
                        recyclerView!!.getChildAt(i)
                    ) as ViewHolder
                    rvHolder.binding.tvStatus.text = ""
                    rvHolder.binding.btnAudio.setImageResource(R.drawable.playbutton)
                }
            }
        } catch (e: Exception) {
            infoError("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.message}")
        }
        // These run even when the scan threw, so the cached row is always forgotten.
        btnAudio = null
        tvStatus = null
        currentItemPosition = -11
    }

    fun resetOtherListItems() {
        try {
            if (recyclerView != null) {
                for (i in 0 until recyclerView!!.childCount) {
                    // While currentItemPosition is -11, no child index matches, so every visible
                    // row is reset.
                    if (i != currentItemPosition) {
                        val rvHolder = recyclerView!!.getChildViewHolder(
                            recyclerView!!.getChildAt(i)
                        ) as ViewHolder
                        rvHolder.binding.tvStatus.text = ""
                        rvHolder.binding.btnAudio.setImageResource(R.drawable.playbutton)
                    }
                }
            }
        } catch (e: Exception) {
            infoError("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.message}")
        }
    }

    inner class ViewHolder(val binding: AudioItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Throws if the LiveData has no value yet; getItemCount needs a value too.
         */
        val gurudwaras = list.value!![position]
        holder.binding.setItem(gurudwaras)
        /**
         * The tag carries the bound item on the button.
         */
        holder.binding.btnAudio.tag = gurudwaras
        // the first argument selects which click action is run
        holder.binding.btnAudio.setOnClickListener(
            unnamed.AudioClickListener(
                0, holder,
                gurudwaras
            )
        )
        holder.binding.itemLayout.setOnClickListener(
            unnamed.AudioClickListener(
                1, holder,
                gurudwaras
            )
        )

        /**
         * The placeholder shows until the image loads, and AudioImageCallback receives the holder
         * with the result.
         */
        Picasso.get().load(gurudwaras.defaultImage).apply {
            placeholder(R.drawable.placeholder)
            into(
                holder.binding.imageView,
                AudioImageCallback(holder)
            )
        }
        /**
         * Applies the new item to the views now rather than on the next frame, which matters for
         * recycled rows.
         */
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val itemBinding = AudioItemsBinding.inflate(layoutInflater)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return list.value!!.size
    }

    fun updateCurrentMediaStatus(currentAudioStatus: String?) {
        // Does nothing until currentPlaying has cached a row.
        if (tvStatus != null) {
            tvStatus!!.text = currentAudioStatus
        }
    }

    fun updateCurrentMediaStatusPause(
        currentAudioStatus: String?,
        status: Boolean
    ) {
        updateCurrentMediaStatus(currentAudioStatus)
        // When status is false, only the text changes and the icon stays as it is.
        if (status) {
            if (btnAudio != null) {
                btnAudio!!.setImageResource(R.drawable.playbutton)
            }
        }
    }

    fun updateCurrentMediaStatusPlay(
        currentAudioStatus: String?,
        status: Boolean
    ) {
        updateCurrentMediaStatus(currentAudioStatus)
        if (status) {
            if (btnAudio != null) {
                // While audio plays, the pause icon shows, so the button offers pausing.
                btnAudio!!.setImageResource(R.drawable.pausebutton)
            }
        }
    }

    fun updateCurrentMediaStatusPlayFirstTime(
        currentAudioStatus: String?,
        status: Boolean
    ) {
        updateCurrentMediaStatus(currentAudioStatus)
        if (status) {
            if (btnAudio != null) {
                // Before playback starts, the icon is the same as after a pause, offering play.
                btnAudio!!.setImageResource(R.drawable.playbutton)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
}
