CREATE TABLE IF NOT EXISTS `premium_package` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))
