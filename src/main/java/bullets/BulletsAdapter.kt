package bullets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthEvent
import it.nornevel.move.R

/** The steps page's list (ui.registration.ScreenFragment): one row a step, its name and how long it takes. */
class BulletsAdapter : RecyclerView.Adapter<BulletsAdapter.StepHolder>() {

    var items: List<AuthEvent> = emptyList()

    class StepHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.stepName)
        val duration: TextView = view.findViewById(R.id.stepDuration)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepHolder =
        StepHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bullet_step, parent, false))

    override fun onBindViewHolder(holder: StepHolder, position: Int) {
        val step = items[position]
        holder.name.setText(
            when (step) {
                AuthEvent.Login -> R.string.bullets_step_login
                AuthEvent.Registration -> R.string.bullets_step_registration
                AuthEvent.StrongAuthentication -> R.string.bullets_step_strong_authentication
                AuthEvent.Event -> R.string.bullets_step_privacy
                AuthEvent.PaymentMethod -> R.string.bullets_step_payment_method
            },
        )
        holder.duration.text = holder.itemView.context.getString(R.string.bullets_step_duration, step.duration)
    }
}
