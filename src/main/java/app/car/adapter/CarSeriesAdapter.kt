/*
 * Lists car series by name, one row per entry of the given list. Each row gets a debounced click
 * listener when its holder is created. A tap on any row starts CarDetailActivity with no extras
 * attached, so every row opens the same detail screen. Binding sets only the row's name text.
 */
package app.car.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrivia.entity.CarSeriesBean
import com.torrivia.ui.first.CarDetailActivity
import app.click.setDebouncedClickListener
import app.databinding.SeriesItemBinding

class CarSeriesAdapter(context: Context, seriesList: List<CarSeriesBean>) :
    RecyclerView.Adapter<CarSeriesAdapter.SeriesViewHolder>() {
    private val seriesList: List<CarSeriesBean>
    private val context: Context

    init {
        this.context = context
        this.seriesList = seriesList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        val binding = SeriesItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        val holder = SeriesViewHolder(binding)
        // Attached once per holder rather than per bind, so recycling a holder does not stack up
        // listeners.
        binding.root.setDebouncedClickListener({ view: View -> openCarDetail(view) })
        return holder
    }

    private fun openCarDetail(view: View) {
        context.startActivity(
            Intent(
                context,
                CarDetailActivity::class.java
            )
        )
    }

    override fun getItemCount(): Int {
        return seriesList.size
    }

    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        // Binding reads only the series name. No other field of CarSeriesBean reaches the row.
        holder.nameText.text = seriesList[position].name
    }

    class SeriesViewHolder(binding: SeriesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val nameText = binding.nameText
    }
}
