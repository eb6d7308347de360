/*
 * Fetches gurpurab and historical days through GurpurabHistoricalDaysViewModel and lists them in a
 * vertical RecyclerView. On each emission, every item's date is converted with
 * Util.getConvertedDate and written back into the item. The converted list is then pushed into
 * gurpurabDays, and a new adapter reads from it. Finally, the list scrolls to the first entry that
 * falls in the current month.
 */
package com.dalneren.gurdwarabanglasahib.ui

import android.os.Bundle
import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.DALNEREN.GurdwaraBanglaSahib.R
import com.dalneren.gurdwarabanglasahib.adaptors.GurpurabHistoricalDaysAdaptor
import app.databinding.ActivityGurpurabHistororicalDaysBinding
import com.dalneren.gurdwarabanglasahib.models.GurpurabAndHistoricalDays
import com.dalneren.gurdwarabanglasahib.util.Util
import com.dalneren.gurdwarabanglasahib.util.info
import com.dalneren.gurdwarabanglasahib.viewmodel.GurpurabHistoricalDaysViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class GurpurabAndHistoricalDaysActivity : AppCompatActivity() {

    lateinit var binding: ActivityGurpurabHistororicalDaysBinding

    /**
     * Passed to the adapter as its data source and refilled from the observer below.
     */
    val gurpurabDays: MutableLiveData<List<GurpurabAndHistoricalDays>> = MutableLiveData()

    lateinit var rv: RecyclerView

    /**
     * Current month as 1 to 12, matching the "MM" values parsed from item dates.
     */
    var month: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_gurpurab_histororical_days)

        val today = Date()
        val calendar = Calendar.getInstance().apply {
            time = today
        }

        month = calendar.get(Calendar.MONTH) + 1// As month is counted from zero. Adding +1 to get the correct month.

        rv = binding.rv
        rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val viewModel = ViewModelProvider(this).get(GurpurabHistoricalDaysViewModel::class.java)

        viewModel.gurpurabHistoricalDays.observe(this) { data ->

            data.forEach { day ->
                val date = Util.getConvertedDate(day.date as String)

                info("date ===== $date")

                // The converted date replaces the original in place, so the adapter and the month
                // search below both see it. The search parses it as dd-MM-yyyy, so
                // getConvertedDate must return that pattern.
                day.date = date
            }

            gurpurabDays.value = data
            rv.adapter =
                GurpurabHistoricalDaysAdaptor(this, gurpurabDays)

            val format = SimpleDateFormat("dd-MM-yyyy")

            var selectedIndex = 0

            // The first match wins, so list order decides the target. For example, in March (month
            // 3), dates 15-01-2024, 02-03-2024 and 20-03-2024 give index 1. If no entry matches,
            // selectedIndex stays 0 and the list starts at the top.
            for (i in 0 until data.size) {
                val month = DateFormat.format("MM", format.parse(data[i].date)).toString().toInt()

                if (month == this.month) {
                    selectedIndex = i
                    break
                }
            }

            rv.scrollToPosition(selectedIndex)
        }
    }
}
