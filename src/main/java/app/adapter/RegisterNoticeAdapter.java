/*
 * Shows registration notices in a list. Each name in names becomes one row in the pop_list_adapter
 * layout, reading 用户, then the name, then 注册成功. The list is held by reference, so each bind reads
 * whatever the list holds at that moment.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovik.douyin_android.R;

import java.util.ArrayList;

//注册用户提示框
public class RegisterNoticeAdapter extends RecyclerView.Adapter{

    public ArrayList<String> names;
    public Context context;

    public RegisterNoticeAdapter(ArrayList<String> name, Context context) {
        this.names = name;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count is the list's size, so names must be set before the RecyclerView asks for
        // items.
        return names.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        NoticeHolder holder = (NoticeHolder) viewHolder;
        // The row index selects the name directly, so rows follow list order.
        holder.noticeText.setText("用户"+names.get(i)+"注册成功");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_list_adapter,viewGroup,false);
        NoticeHolder noticeHolder = new NoticeHolder(view);
        return noticeHolder;
    }

    public class NoticeHolder extends RecyclerView.ViewHolder{

        public final TextView noticeText;
        public NoticeHolder(@NonNull View itemView) {
            super(itemView);
            noticeText = itemView.findViewById(R.id.friend_txt);
        }
    }
}
