package com.telneren.fai.Helper;

import java.util.ArrayList;

/**
 * Static and in memory only, so it is shared app-wide and lost when the process ends.
 */
public class PurchasedCourses {
    // Names of the courses this user bought
    public static ArrayList<String> courses = new ArrayList<>();
}
