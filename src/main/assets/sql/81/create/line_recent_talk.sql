CREATE TABLE IF NOT EXISTS `LineRecentTalk` (`chatId` TEXT NOT NULL, `time` INTEGER NOT NULL, `lastIconByteArray` BLOB, PRIMARY KEY(`chatId`))
