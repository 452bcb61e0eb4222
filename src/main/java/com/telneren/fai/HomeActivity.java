package com.telneren.fai;

import androidx.appcompat.app.AppCompatActivity;

// The home screen; not part of this code
public class HomeActivity extends AppCompatActivity {
}
