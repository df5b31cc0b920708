/*
 * Sends close-relationship requests through HttpMethods and shows the two dialogs involved.
 * Applying first fetches the offer and shows a dialog of types with their prices. It then checks
 * the user's coins against the chosen price and either shows a low-coins dialog or sends the apply
 * state. Agree, refuse, cancel and relieve skip the dialogs and go straight to update, which sends
 * the state and, when the request succeeds, calls the matching listener method. The listener is
 * fixed at construction and shared by every call.
 */
package com.raldador.youzi.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.bean.ChetRoomsInfo;
import com.raldador.youzi.bean.ClosePreOffer;
import com.raldador.youzi.databinding.DialogCloseBuildBinding;
import com.raldador.youzi.databinding.DialogCloseLowCurrencyBinding;
import com.raldador.youzi.databinding.ItemCloseTypeBinding;

import java.util.List;

/**
 * Close (intimacy) relationships: applying for one, and agreeing to, refusing, cancelling or
 * relieving it. Each change is sent as a close state and reported to the listener.
 */
public class CloseUtil {
    /**
     * The close states sent to setChatClosed; update maps each one back to a listener callback.
     */
    public static final int STATE_APPLY = 0;
    public static final int STATE_AGREE = 2;
    public static final int STATE_REFUSE = 3;
    public static final int STATE_CANCEL = 4;
    public static final int STATE_RELIEVE = 5;

    /**
     * Every method has an empty default, so a caller overrides only the outcomes it handles.
     */
    public interface UpdateCLoseListener {
        default void onBuildSuccess() {
        }

        default void onAgreeSuccess() {
        }

        default void onCancelSuccess() {
        }

        default void onRefuseSuccess() {
        }

        default void onRelieveSuccess() {
        }
    }

    private final UpdateCLoseListener listener;

    public CloseUtil(UpdateCLoseListener listener) {
        this.listener = listener;
    }

    /**
     * With no room, the request sends -1 as the room id.
     */
    public void buildCloseRelationship(Context context, String did) {
        buildCloseRelationship(context, did, null);
    }

    /**
     * Offers the relationship types with their price in coins; the chosen one is applied for, or
     * the user is told that the coins are not enough.
     */
    public void buildCloseRelationship(Context context, String did, ChetRoomsInfo.ChatRootsBean room) {
        HttpMethods.getInstance(4).closeRecord(did, null, new ProgressSubscriber<>(context, new RequestCallback<ClosePreOffer>() {
            @Override
            public void onNext(ClosePreOffer offer) {
                // A null offer or an empty type list shows nothing, which also keeps
                // showBuildDialog from reading types.get(0) on an empty list.
                if (offer != null && offer.getTypes() != null && !offer.getTypes().isEmpty()) {
                    showBuildDialog(context, did, room, offer);
                }
            }
        }));
    }

    /**
     * Builds a fresh dialog on each call; the adapter reads types and chosen from this method's
     * scope, not from fields.
     */
    private void showBuildDialog(Context context, String did, ChetRoomsInfo.ChatRootsBean room, ClosePreOffer offer) {
        Dialog dialog = new Dialog(context);
        DialogCloseBuildBinding binding = DialogCloseBuildBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        List<ClosePreOffer.TypesBean> types = offer.getTypes();
        // A one-slot array lets the click lambdas change the choice, because a plain local would
        // have to be effectively final. Index 0 starts selected, and its price is shown first.
        int[] chosen = {0};
        binding.currencyText.setText(String.valueOf(types.get(0).getPrice()));
        binding.closeRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.closeRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemCloseTypeBinding.inflate(LayoutInflater.from(context), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemCloseTypeBinding item = ItemCloseTypeBinding.bind(holder.itemView);
                item.closeText.setText(types.get(position).getTypeName());
                item.closeText.setSelected(position == chosen[0]);
                // getAdapterPosition gives the row's current position, since the bound position
                // may be stale once rows move or rebind.
                item.closeText.setOnClickListener(v -> {
                    chosen[0] = holder.getAdapterPosition();
                    binding.currencyText.setText(String.valueOf(types.get(chosen[0]).getPrice()));
                    // Rebinds every row, so the old choice loses its selected state and the new
                    // one gains it.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return types.size();
            }
        });
        binding.cancelText.setOnClickListener(v -> dialog.dismiss());
        // Dismisses before deciding, so either outcome replaces this dialog.
        binding.sureText.setOnClickListener(v -> {
            dialog.dismiss();
            ClosePreOffer.TypesBean type = types.get(chosen[0]);
            // The coins come from the offer fetched when the dialog opened. For example, a
            // currency of 50 against a price of 99 shows the low-coins dialog; against a price of
            // 30 it applies with that type's code.
            if (offer.getCurrency() < type.getPrice()) {
                showLowCurrencyDialog(context);
            } else {
                update(context, did, type.getType(), STATE_APPLY, room);
            }
        });
        dialog.show();
    }

    private void showLowCurrencyDialog(Context context) {
        Dialog dialog = new Dialog(context);
        DialogCloseLowCurrencyBinding binding = DialogCloseLowCurrencyBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // Both buttons only dismiss; this dialog takes no other action.
        View.OnClickListener dismiss = v -> dialog.dismiss();
        binding.cancelText.setOnClickListener(dismiss);
        binding.positiveText.setOnClickListener(dismiss);
        dialog.show();
    }

    public void agreeCloseRelationship(Context context, String did, int closeType, ChetRoomsInfo.ChatRootsBean room) {
        update(context, did, closeType, STATE_AGREE, room);
    }

    public void refuseCloseRelationship(Context context, String did, int closeType, ChetRoomsInfo.ChatRootsBean room) {
        update(context, did, closeType, STATE_REFUSE, room);
    }

    public void cancelCloseRelationship(Context context, String did, int closeType, ChetRoomsInfo.ChatRootsBean room) {
        update(context, did, closeType, STATE_CANCEL, room);
    }

    /**
     * Relieving never names a room, so the request always sends -1.
     */
    public void relieveCloseRelationship(Context context, String did, int closeType) {
        update(context, did, closeType, STATE_RELIEVE, null);
    }

    private void update(Context context, String did, int closeType, int closeState, ChetRoomsInfo.ChatRootsBean room) {
        HttpMethods.getInstance(4).setChatClosed(did, closeType, closeState, room == null ? -1 : room.getId(),
                new ProgressSubscriber<>(context, new RequestCallback<Object>() {
                    // Callbacks fire only from onNext, so a request that never delivers a result
                    // reports nothing to the listener.
                    @Override
                    public void onNext(Object result) {
                        switch (closeState) {
                            case STATE_APPLY:
                                listener.onBuildSuccess();
                                break;
                            case STATE_AGREE:
                                listener.onAgreeSuccess();
                                break;
                            case STATE_REFUSE:
                                listener.onRefuseSuccess();
                                break;
                            case STATE_CANCEL:
                                listener.onCancelSuccess();
                                break;
                            // Any state not matched above, STATE_RELIEVE among them, ends in
                            // onRelieveSuccess.
                            default:
                                listener.onRelieveSuccess();
                        }
                    }
                }));
    }
}
