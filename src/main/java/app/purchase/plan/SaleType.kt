/*
 * Declares the two sale kinds, Welcome and Flash.
 */
package app.purchase.plan

enum class SaleType { Welcome, Flash }
