package com.telneren.fai;

import androidx.appcompat.app.AppCompatActivity;

// The user's profile screen; not part of this code
public class ProfileActivity extends AppCompatActivity {
}
