// Stand-in for the MaterialIntroView library (co.mobiwise.materialintro), written for this project;
// it holds only the members the app calls.
package co.mobiwise.materialintro.shape;

public enum Focus { MINIMUM }
