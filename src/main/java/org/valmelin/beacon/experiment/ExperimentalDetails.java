/*
 * Holds the dishes read from one MDB file, plus the camera and the file's path; addDish keeps the
 * dish count equal to the list size.
 */
package org.valmelin.beacon.experiment;

import java.util.ArrayList;

/**
 * Relevant Experiment Details from the MDB file.
 */
public class ExperimentalDetails {

	private ArrayList dishes = new ArrayList();
	private int numberOfDishes = 0;
	/**
	 * Starts as a Camera with an empty name and zero settings until setCamera replaces it.
	 */
	private Camera camera = new Camera();
	private String fileName = "";

	public ExperimentalDetails() {
		// EMPTY
	}

	public String getFileName() {
		return (fileName);
	}

	public int getNumberOfDishes() {
		return (this.numberOfDishes);
	}

	public Camera getCamera() {
		return (camera);
	}

	public ArrayList getDishes() {
		return (this.dishes);
	}

	public Dish getDish(int dishIndex) {
		return ((Dish) dishes.get(dishIndex));
	}

	public void addDish(Dish dish) {
		this.dishes.add(dish);
		// The count is reset from the list size, so it matches the dishes added here.
		numberOfDishes = dishes.size();
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
	}

	public void setFilename(String fileName) {
		this.fileName = fileName;
	}
}
