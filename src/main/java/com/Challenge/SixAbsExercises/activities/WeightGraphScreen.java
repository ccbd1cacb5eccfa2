/*
 * Lets the user record a body weight and see every saved weight as a graph. onCreate binds the
 * text field and the WeightGraphView, then hands the stored list to the graph; the list is null
 * until a first weight is saved. saveWeight parses the field, appends the value through
 * AppPreferences, clears the field and reloads the graph from storage. onCreate must have run
 * before saveWeight, since both views are looked up there.
 */
package com.Challenge.SixAbsExercises.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.Challenge.SixAbsExercises.R;
import com.Challenge.SixAbsExercises.preferences.AppPreferences;
import com.Challenge.SixAbsExercises.toast.ShowToast;

/**
 * Saves a weight in Kg and draws all the saved weights.
 */
public class WeightGraphScreen extends AppCompatActivity {

    EditText weightET;
    WeightGraphView weightGraph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_graph_screen);
        setTitle("My Weight");

        weightET = (EditText) findViewById(R.id.weightET);
        weightGraph = (WeightGraphView) findViewById(R.id.weightGraph);
        // Null while nothing is saved, in which case the graph draws nothing.
        weightGraph.setWeights(AppPreferences.getMySavedWeights(this));
    }

    public void saveWeight(View view) {
        float weight;
        try {
            // An empty or non-numeric entry throws here, so only a toast is shown and nothing is
            // stored; "70" or "68.5" parse.
            weight = Float.parseFloat(weightET.getText().toString());
        } catch (NumberFormatException e) {
            ShowToast.showText(this, "Please enter your weight");
            return;
        }
        AppPreferences.addMySavedWeight(this, weight);
        weightET.setText("");
        // Reloads from storage rather than adding locally, so the graph shows the list as it was
        // persisted.
        weightGraph.setWeights(AppPreferences.getMySavedWeights(this));
    }
}
