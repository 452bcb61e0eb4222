/*
 * Robolectric tests of CheckoutActivity: each test signs a user in through the preferences file,
 * starts checkout for a course and checks which screen comes next. The payment gateway here
 * answers every checkout as failed, so the tests drive the paid path by calling onPaymentSuccess
 * directly and read its purchase records back from the in-memory database.
 */
package com.telneren.fai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telneren.fai.Helper.PurchasedCourses;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {

    @Before
    public void signIn() {
        // commit writes at once, so the email is stored before the activity reads it; the test
        // expects purchases under payment/a_b, a key derived from this email.
        RuntimeEnvironment.getApplication().getSharedPreferences("App_manage_sp", Context.MODE_PRIVATE)
                .edit().putString("EmailID", "a.b@mail.com").commit();
        // Empties the shared static purchase list so each test starts with no purchases.
        PurchasedCourses.courses.clear();
    }

    private static CheckoutActivity start(String course) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class)
                .putExtra("coursename", course).putExtra("courseprice", "499").putExtra("coursedescrib", "A course");
        return Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
    }

    private static String read(String path) {
        final String[] value = new String[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The in-memory database calls onDataChange inside addValueEventListener, so value[0] is
        // already set here; a missing path leaves it null.
        return value[0];
    }

    @Test
    public void unpaidCheckoutReturnsToMainAndPayButtonOpensItAgain() {
        CheckoutActivity activity = start("Draping");

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment failed: "));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Tapping pay retries checkout, which fails again and again starts MainActivity.
        activity.findViewById(R.id.btn_pay).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidCheckoutRecordsEachPurchaseAndOpensTheCourse() {
        CheckoutActivity activity = start("Draping");
        shadowOf(activity).clearNextStartedActivities(); // the stand-in gateway's unpaid answer

        activity.onPaymentSuccess("pay_1");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Draping", next.getStringExtra("coursename"));
        assertEquals("Draping", read("payment/a_b/1"));

        // A second checkout from a new activity stores its course at index 2, so the index counts
        // this user's purchases rather than restarting at 1.
        start("Sketching").onPaymentSuccess("pay_2");
        assertEquals("Sketching", read("payment/a_b/2"));
    }
}
