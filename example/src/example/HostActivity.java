/*
 * The example host app's one screen: a button per public entry point of B24PaymentSdk, each
 * calling it with the values given as system properties (b24.tran, b24.sync, b24.method,
 * b24.key, b24.language). It does the host's part and nothing else.
 */
package example;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvorix.b24paymentsdk.main.B24PaymentSdk;

public class HostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = System.getProperty("b24.key", "");
        String language = System.getProperty("b24.language", "en");
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        addButton(buttons, "checkout", () -> B24PaymentSdk.initSdk(this, getSupportFragmentManager(),
                System.getProperty("b24.tran"), key, language, false, false));
        addButton(buttons, "list", () -> B24PaymentSdk.instantPaymentSdk(this,
                System.getProperty("b24.sync"), key, language, false, false));
        addButton(buttons, "topup", () -> B24PaymentSdk.instantPaymentSdkTopUp(this,
                System.getProperty("b24.method"), key, language, false, false, true));
        addButton(buttons, "detail", () -> B24PaymentSdk.instantPaymentSdkDetail(this,
                System.getProperty("b24.sync"), System.getProperty("b24.method"), key, language, false, false, true));
        setContentView(buttons);
    }

    private void addButton(LinearLayout parent, String flow, Runnable call) {
        Button button = new Button(this);
        button.setText(flow);
        button.setOnClickListener(v -> call.run());
        parent.addView(button);
    }
}
