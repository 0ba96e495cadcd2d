package app.dialog;

/**
 * Shared by both reminder dialogs. onRefuse comes only from the second-step refusal.
 */
public interface ReminderProtocolListener {  //提醒协议监听器
    //同意
    void onAgree();
    //拒绝
    void onRefuse();
}
