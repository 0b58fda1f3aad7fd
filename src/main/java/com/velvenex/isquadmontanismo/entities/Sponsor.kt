/*
 * An empty class with no fields; instances compare by identity.
 */
package com.velvenex.isquadmontanismo.entities

class Sponsor
