/*
 * Logs a seed grower in by producer number. The login button triggers Saripaar validation of the
 * NotEmpty field. On success, a loading dialog opens and the app model looks the number up, after
 * which the returned producer id is registered with the Firebase instance id. Only when that
 * registration reports success are the id and the login flag saved and SeedGrowerActivity opened.
 * A false result or a request error shows an error dialog whose OK restarts this screen.
 */
package com.rentera.seed.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rentera.seed.R;
import com.rentera.seed.activities.grower.SeedGrowerActivity;
import com.rentera.seed.components.mmfont.views.MMEditText;
import com.rentera.seed.share_preference.SeedPreferences;
import com.rentera.seed.utils.AlertDialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class PasscodeLoginActivity extends BaseActivity implements Validator.ValidationListener {


    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * The NotEmpty rule makes empty input go to onValidationFailed instead of a request.
     */
    @BindView(R.id.ed_producer_no)
    @NotEmpty
    MMEditText edProducerNo;
    private CompositeDisposable disposer = new CompositeDisposable();
    /**
     * Created in onCreate with this activity as its listener, so validate reports back through the
     * two callbacks below.
     */
    private Validator validator;
    private SeedPreferences pref;


    public static Intent newIntent(Context context) {
        return new Intent(context, PasscodeLoginActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_grower);
        ButterKnife.bind(this, this);
        pref = SeedPreferences.getInstance(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        if (edProducerNo != null) {
            edProducerNo.setHint(edProducerNo.getHint());
        }
    }


    @OnClick(R.id.btn_login)
    void onTapLogin() {

        // The outcome arrives in onValidationSucceeded or onValidationFailed, not as a return
        // value.
        validator.validate();


    }

    @Override
    public void onValidationSucceeded() {
        AlertDialog dialog = AlertDialogUtils.createLoadingDialog(this);
        dialog.show();
        if (!TextUtils.isEmpty(edProducerNo.getText())) {
            String producerNo = edProducerNo.getText().toString();
            disposer.add(getAppModel()
                    .loadWithSeedProducerNo(this, producerNo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(seedProducerId -> {

                        // The lookup result alone does not log the user in; the boolean from this
                        // registration decides.
                        getAppModel().updateFirebaseInstanceId(this, seedProducerId, isSuccess -> {

                            if (isSuccess) {

                                // The id is saved before the login flag that LoginActivity reads
                                // when it routes.
                                pref.saveSeedProducerId(seedProducerId);
                                pref.saveLogin(true);
                                dialog.dismiss();
                                startActivity(SeedGrowerActivity.newIntent(this));
                                finish();
                            } else {
                                dialog.dismiss();
                                showErrorDialog(R.string.fail_login_title, R.string.fail_login_description);
                            }
                        });
                    }, throwable -> {
                        // A request error closes the dialog and shows the failed-login message.
                        dialog.dismiss();
                        showErrorDialog(R.string.fail_login_title, R.string.fail_login_description);
                    }));
        } else {
            edProducerNo.setError("Producer No can't be empty!");
        }
    }
    /**
     * OK finishes this screen and opens a fresh one, which clears the entered number.
     */
    private void showErrorDialog(int title, int message) {
        AlertDialogUtils.showAlertDialogWithCallBack(this, title, message, "Ok", dialog -> {
            PasscodeLoginActivity.this.finish();
            startActivity(PasscodeLoginActivity.newIntent(this));
            dialog.dismiss();
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error goes to its own view: an edit text shows it inline, and any other view gets a
        // toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a lookup still in flight, so its callbacks do not run after destruction.
        disposer.dispose();
    }
}
