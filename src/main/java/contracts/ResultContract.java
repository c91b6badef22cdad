/*
 * Wraps one androidx contract picked in the constructor and forwards createIntent and
 * getSynchronousResult to it unchanged, with input and output typed as Object. Only parseResult
 * can differ, so one class serves all of MainActivity's launchers.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * MainActivity's launcher contracts, chosen by kind, each handing on to androidx's own: 0 creates a
 * JSON document (export), 1 opens a document (import), 2 picks a folder tree (updates folder), 3
 * requests a permission, and any other kind starts an activity for its result (the VPN consent).
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContract contract;

    public ResultContract(int kind) {
        this.kind = kind;
        // The default branch also takes negative kinds, but parseResult returns o.b_2 only for
        // kinds above 3. A negative kind therefore gets StartActivityForResult's own parsed
        // result.
        switch (kind) {
            case 0:
                contract = new ActivityResultContracts.CreateDocument("application/json");
                break;
            case 1:
                contract = new ActivityResultContracts.OpenDocument();
                break;
            case 2:
                contract = new ActivityResultContracts.OpenDocumentTree();
                break;
            case 3:
                contract = new ActivityResultContracts.RequestPermission();
                break;
            default:
                contract = new ActivityResultContracts.StartActivityForResult();
                break;
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // The result of an activity reaches MainResultHandler as o.b_2, the code and the data.
        return kind > 3 ? new o.b_2(resultCode, intent) : contract.parseResult(resultCode, intent);
    }
}
