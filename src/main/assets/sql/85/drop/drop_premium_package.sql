DROP TABLE IF EXISTS `premium_package`
