package com.telneren.fai;

import androidx.appcompat.app.AppCompatActivity;

// The course list, the launcher; its screen is not part of this code
public class MainActivity extends AppCompatActivity {
}
