/*
 * Starts a Razorpay payment as soon as the screen opens and records the course once payment
 * succeeds. The course name and price arrive as intent extras, and the email comes from the stored
 * preferences. The SDK reports the result through this activity's two PaymentResultListener
 * callbacks. On success the course is written under the user's Firebase payment node, added to the
 * in-memory purchased list, and opened. On failure the user is sent back to MainActivity.
 */
package com.telneren.fai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.telneren.fai.Helper.App_manage_sp;
import com.telneren.fai.Helper.PurchasedCourses;

import org.json.JSONObject;

public class CheckoutActivity extends AppCompatActivity implements PaymentResultListener {

    String course_name, course_price, course_describ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);

        Intent intent = getIntent();
        course_name = intent.getStringExtra("coursename");
        course_price = intent.getStringExtra("courseprice");
        course_describ = intent.getStringExtra("coursedescrib");

        // Preloads the checkout resources so the first open of the payment window is faster.
        Checkout.preload(getApplicationContext());
        Button payBtn = findViewById(R.id.btn_pay);

        // Initiate payment immediately when activity is launched
        startPayment();

        // The button lets the user start the payment again
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPayment();
            }
        });
    }

    public void startPayment() {
        final Activity activity = this;
        final Checkout co = new Checkout();

        String email = App_manage_sp.retrieve_data(this, "EmailID");
        String mobile = App_manage_sp.retrieve_data(this, "MobileNo");

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Fashion Art Smart");
            options.put("description", course_name);
            options.put("send_sms_hash",true);
            options.put("allow_rotation", true);
            options.put("image", "https://storage.example/fashion-app/playstore.png");
            options.put("currency", "INR");
            // Appends two zeros to the rupee price to get the smallest currency unit, so a price
            // of "499" becomes "49900". A non-numeric or null price is passed through as text.
            options.put("amount", course_price+"00");

            JSONObject preFill = new JSONObject();
            preFill.put("email", email); // Auto-filled from SharedPreferences

            options.put("prefill", preFill);

            // Shows the payment window; the result comes back later through onPaymentSuccess or
            // onPaymentError on this activity.
            co.open(activity, options); // directly open payment window

        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        try {
            Toast.makeText(this, "Payment Successful: " + s, Toast.LENGTH_SHORT).show();
            String getemail = App_manage_sp.retrieve_data(this, "EmailID");
            String[] email = getemail.replace(".", "_").split("@");
            DatabaseReference root = FirebaseDatabase.getInstance().getReference("payment/" + email[0]);
            // The key is the next 1-based index. With 2 courses already held, the new one is
            // stored as "3". It must be computed before the add below, which keeps the local list
            // in step with the keys.
            root.child(String.valueOf(PurchasedCourses.courses.size() + 1)).setValue(course_name);
            PurchasedCourses.courses.add(course_name);

            // Open the purchased course
            startActivity(new Intent(CheckoutActivity.this, CourseVideoActivity.class).putExtra("coursename", course_name));
            finish(); // Close checkout screen

        } catch (Exception e) {
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
        try {
            // Shows the SDK's error code and message, then returns to the course list instead of
            // staying on checkout.
            Toast.makeText(this, "Payment failed: " + i + " " + s, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(CheckoutActivity.this, MainActivity.class));
            finish();
        } catch (Exception e) {
        }
    }
}
