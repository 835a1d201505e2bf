/*
 * Shows a short-lived live chat feed with the newest message first. addMensaje inserts each
 * message at the top, redraws, and schedules a removal on the handler, so the list holds roughly
 * the messages of the last 12 seconds. onBindViewHolder fills each card and shows blanks for null
 * fields.
 */
package py.com.abc.abctv.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import py.com.abc.abctv.R;
import py.com.abc.abctv.models.LiveMensaje;

public class LiveChatAdapter extends RecyclerView.Adapter<LiveChatAdapter.ViewHolder> {

    private List<LiveMensaje> liveMensajes;
    private Context context;

    Handler handler;

    public LiveChatAdapter(Context context, List<LiveMensaje> liveMensajes) {
        this.context = context;
        // Wraps the list so that each single add, remove or get call is synchronized.
        this.liveMensajes = Collections.synchronizedList(new ArrayList<LiveMensaje>());

        // The no-argument Handler runs its tasks on the looper of the thread that builds the
        // adapter, and that thread must have a looper. The delayed removals therefore run on that
        // same thread.
        handler = new Handler();
    }

    public void addMensaje(LiveMensaje liveMensaje) {
        // Index 0 puts the newest message at the top of the list.
        liveMensajes.add(0, liveMensaje);
        this.notifyDataSetChanged();

        // cada mensaje nuevo retira el más antiguo tras 12 segundos
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The removal takes whatever entry is last when the timer fires, not the message
                // that scheduled it. Messages added at 0, 1 and 2 seconds leave at 12, 13 and 14
                // seconds, oldest first. The size check skips the removal if the list is already
                // empty.
                if (liveMensajes.size() > 0) {
                    liveMensajes.remove(liveMensajes.size() - 1);
                    notifyDataSetChanged();
                }
            }
        }, 12000);
    }

    @Override
    public LiveChatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_chat_card, parent, false);

        return new LiveChatAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveChatAdapter.ViewHolder holder, int position) {
        LiveMensaje liveMensaje = liveMensajes.get(position);
        // A null entry is drawn as a blank card instead of failing.
        if(liveMensaje == null) {
            liveMensaje = new LiveMensaje();
            liveMensaje.setMensaje("");
            liveMensaje.setProfileName("");
            liveMensaje.setProfilePic("");
        }
        if(liveMensaje.getMensaje()!=null) {
            holder.textView.setText(liveMensaje.getMensaje());
        } else {
            holder.textView.setText("");
        }
        // Picasso rejects an empty path; a null one cancels the row's earlier load and clears it.
        String profilePic = liveMensaje.getProfilePic();
        Picasso.with(context)
                .load(profilePic == null || profilePic.trim().isEmpty() ? null : profilePic)
                .fit()
                .into(holder.imageViewProfilePic);
        if(liveMensaje.getProfileName()!=null) {
            holder.textViewProfileName.setText(liveMensaje.getProfileName());
        } else {
            holder.textViewProfileName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return liveMensajes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView) TextView textView;
        @BindView(R.id.profile_pic) ImageView imageViewProfilePic;
        @BindView(R.id.textViewProfileName) TextView textViewProfileName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
