/*
 * Holds process-wide mutable static fields for navigation state, a colour value and the theme
 * resource.
 */
package com.albelio.fondos.lgbtworldamor;

class Constant {


   public static Boolean isNavClicked = false;

   public static Boolean isToggle = true;
   public static int color = 0xFF3B5998;
   public static int theme = R.style.AppTheme;
   public static int nav_clicked;



}
